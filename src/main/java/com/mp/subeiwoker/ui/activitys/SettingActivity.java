/*
 * Settings screen that mixes local actions (language, password, about, protocol pages, cache
 * clearing, sign-out) with two server-backed switches for order taking and no-disturb. initView
 * wires both switches and asks the presenter for the user. getUserInfoSucc sets the switches from
 * the jiedan and orderPush fields, and after that every toggle sends both switch states together
 * to updateSetting. Sign-out and account cancellation both start login, finish the activity stack,
 * blank the stored token and clear the login flag. Cancellation does this only after the confirm
 * dialog and the presenter's logOffSucc, and only sign-out posts a type_logout event.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.SPUtils;
import com.calvotix.library.widget.SettingBar;
import com.calvotix.library.widget.SwitchButton;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.di.component.CacheDataManager;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.SettingPresenter;
import com.mp.subeiwoker.presenter.contract.SettingContract;
import com.mp.subeiwoker.utils.ActivityStackManager;
import com.mp.subeiwoker.utils.JumpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View,SwitchButton.OnCheckedChangeListener{

    @BindView(R.id.sb_setting_cache)
    SettingBar mCleanCacheView;
    @BindView(R.id.sb_setting_switch)
    SwitchButton mAutoSwitchView;
    @BindView(R.id.sbt_order)
    SwitchButton sbtOrder;
    @BindView(R.id.sbt_no_disturb)
    SwitchButton sbtNoDisturb;



    @Override
    protected void initView() {
        initTitleBack();
        setTitleText(R.string.setting_title);
        
        mAutoSwitchView.setOnCheckedChangeListener(this);
        // The cache row shows the size measured when the screen opens.
        mCleanCacheView.setRightText(CacheDataManager.getTotalCacheSize(this));

        sbtOrder.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if (EventUtil.isFastDoubleClick()){
                    // The switch is set back to its previous state, with false as the second
                    // argument, before returning.
                    button.setChecked(!isChecked, false);
                    return;
                }
                // Arguments are (no-disturb, order). The order value comes from the new state. A
                // toggle inside the fast-double-click window sends no request and is turned back.
                mPresenter.updateSetting(sbtNoDisturb.isChecked()?1:0,isChecked?1:0);
            }
        });
        sbtNoDisturb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // The new no-disturb state is sent together with the order switch's current state.
                // Unlike the order switch, this listener has no fast-double-click check.
                mPresenter.updateSetting(isChecked?1:0,sbtOrder.isChecked()?1:0);
            }
        });
        // The 0 is passed as the view type; getUserInfoSucc ignores that argument.
        mPresenter.getUserInfo(0);
    }

    /**
     * The update, agreement and call rows are bound too, but they fall to default and do nothing.
     */
    @OnClick({R.id.sb_setting_language,
            R.id.sb_setting_update,
            R.id.sb_setting_agreement,
            R.id.sb_pwd,
            R.id.sb_setting_auto,
            R.id.sb_setting_cache,
            R.id.sb_setting_user_protcrol,
            R.id.sb_setting_private,
            R.id.sb_setting_about,
            R.id.sb_setting_exit,
            R.id.sb_log_out,
            R.id.sb_call})
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_setting_language:
                startActivity(new Intent(mContext, MultiLanguagesActivity.class));
                break;
            case R.id.sb_setting_auto:
                // The row click flips the switch. The switch's listener is this activity's
                // onCheckedChanged, which only shows a toast.
                mAutoSwitchView.setChecked(!mAutoSwitchView.isChecked());
                break;
            case R.id.sb_setting_cache:
                CacheDataManager.clearAllCache(this);
                // After the clear, the size is read again 500 ms later and written back into the
                // row.
                postDelayed(
                        () -> mCleanCacheView.setRightText(CacheDataManager.getTotalCacheSize(mContext)), 500);
                
                break;
            case R.id.sb_setting_about:
                Intent intent = new Intent(mContext, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.sb_setting_user_protcrol:
                JumpUtil.goToWebPageActivity(mContext, "用户协议", "http://www.app-site.example/user_protocol.html");
                break;
            case R.id.sb_setting_private:
                JumpUtil.goToWebPageActivity(mContext, "隐私协议", "http://www.app-site.example/private_agreement.html");
                break;
            case R.id.sb_log_out:
                showLogoutDialog();
                break;
            case R.id.sb_pwd:
                startActivity(new Intent(mContext, PwdMgrActivity.class));
                break;
            case R.id.sb_setting_exit:
                JumpUtil.go2LoginActivity(mContext);
                // Login is started before the stack manager is called, with LoginActivity.class
                // handed to finishAllActivities.
                ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
                // 清空本地数据
                SPUtils.saveString(mContext, "version_info", "token", "");
                SPUtils.saveBoolean(mContext, "user", "islogin", false);
                // Subscribers to the default EventBus receive a type_logout event; logOffSucc
                // posts no such event.
                EventBus.getDefault().post(new EventEntity("type_logout"));
                break;
            default:
                break;
        }
    }

    /**
     * Only the positive button sends a request. Cancelling closes the dialog without calling the
     * presenter.
     */
    private void showLogoutDialog(){
        new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("确定要注销账户吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.logOff();
                    }
                })
                .show();
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked) {
        // Shows the new state as the text "true" or "false".
        toast(String.valueOf(isChecked));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void getUserInfoSucc(User user, int viewType) {
        // A value of 1 checks the switch, and any other value unchecks it. The false argument
        // matches the one used when a fast toggle is reverted.
        sbtOrder.setChecked(user.getJiedan()==1,false);
        sbtNoDisturb.setChecked(user.getOrderPush()==1,false);
    }

    @Override
    public void logOffSucc() {
        // Runs only after the presenter reports success for logOff. It leaves local state the same
        // way as sign-out, then shows a toast.
        JumpUtil.go2LoginActivity(mContext);
        ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
        // 清空本地数据
        SPUtils.saveString(mContext, "version_info", "token", "");
        SPUtils.saveBoolean(mContext, "user", "islogin", false);
        EventUtil.showToast(mContext,"您的申请提交成功！");
    }

    @Override
    public void updateSucc() {

    }
}
