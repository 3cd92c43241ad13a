/*
 * Shows which Alipay and WeChat accounts are bound to the user and drives binding and unbinding
 * them. Each action first opens a code check screen with one of the TYPE_ACCOUNT constants.
 * onActivityResult then stores the returned code and, for a result of 100, continues by request
 * code. WeChat binding goes through UMShareAPI and umAuthListener. Alipay binding fetches an auth
 * string from the presenter, runs AuthTask on a worker thread and comes back through mHandler.
 * Unbinding calls doUnbind directly, and the presenter's success callbacks refresh the screen
 * through getUserInfo and post an EventBus event.
 */
package com.mp.subeiwoker.ui.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.AuthTask;
import com.calvotix.library.image.ImageLoader;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.alipay.AuthResult;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.MyAccountPresenter;
import com.mp.subeiwoker.presenter.contract.MyAccountContract;
import com.mp.subeiwoker.utils.JumpUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MyAccountActivity extends BaseMvpActivity<MyAccountPresenter> implements MyAccountContract.View {
    @BindView(R.id.sb_wechat)
    SettingBar sbWechat;
    @BindView(R.id.tv_wx_nickname)
    TextView tvWxName;
    @BindView(R.id.sb_alipay)
    SettingBar sbAlipay;
    @BindView(R.id.sb_bank_card)
    SettingBar sbBankCard;
    @BindView(R.id.img_wx_avatar)
    ImageView imgWxAvatar;
    @BindView(R.id.ll_wx_info)
    LinearLayout mLlWxInfo;
    @BindView(R.id.ll_ali_info)
    LinearLayout mLlAliInfo;
    @BindView(R.id.img_ali_user)
    ImageView imgAliUser;
    @BindView(R.id.tv_ali_nickname)
    TextView tvAliNickname;

    private boolean isBindAlipay = false;
    private boolean isBindWechat = false;
    /**
     * Holds the code from the check screen's result intent. onActivityResult stores it, and it is
     * read later when the asynchronous Alipay or WeChat authorization completes, so it holds
     * whatever the most recent result supplied. It starts empty and becomes null if the intent has
     * no "code" extra.
     */
    private String code = "";

    /**
     * Used as Message.what so handleMessage can recognise the Alipay authorization result posted
     * by authV2.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 绑定支付宝
     */
    public static final int TYPE_ACCOUNT_BIND_ALI = 0x10;
    /**
     * 绑定微信
     */
    public static final int TYPE_ACCOUNT_BIND_WX = 0x11;
    /**
     * 支付宝解绑
     */
    public static final int TYPE_ACCOUNT_UNBIND_ALI = 0x12;
    /**
     * 微信解绑
     */
    public static final int TYPE_ACCOUNT_UNBIND_WX = 0x13;


    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, the main thread. authV2's worker thread therefore uses this handler to bring the
     * Alipay result back before views or the presenter are touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Timber.d("授权成功");
                        // Sends the Alipay auth code together with the check code stored by
                        // onActivityResult; the presenter answers through authSucc.
                        mPresenter.doAliAuth(authResult.getAuthCode(), code);

                    } else {
                        // 其他状态值则为授权失败
                        EventUtil.showToast(mContext, "授权失败！");
                        Timber.d("" + authResult.toString());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initInject() {
        // Fills mPresenter through the activity component (see MyAccountActivity_MembersInjector);
        // initView relies on it being set.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        // The getUserInfo call below passes type 0, so getUserInfoSucc only redraws the account
        // rows and does not show the pay password prompt when the screen opens.
        setTitleText("我的账户");
        //获取信息
        mPresenter.getUserInfo(0);
    }

    /**
     * Bind rows go straight to the check screen with a bind type, while the unbind links go
     * through showUnbindDialog first.
     */
    @OnClick({R.id.sb_wechat, R.id.sb_alipay, R.id.tv_ali_unbind, R.id.tv_wx_unbind})
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sb_wechat:
                JumpUtil.go2CodeSafeCheckActivity(mContext, TYPE_ACCOUNT_BIND_WX);
                break;
            case R.id.sb_alipay:
                JumpUtil.go2CodeSafeCheckActivity(mContext, TYPE_ACCOUNT_BIND_ALI);
                break;

            case R.id.tv_ali_unbind:
                // 1 selects Alipay and 2 WeChat, the same numbering that doUnbind receives in
                // onActivityResult.
                showUnbindDialog(1);
                break;
            case R.id.tv_wx_unbind:
                showUnbindDialog(2);
                break;

        }
    }

    /**
     * Only the positive button acts: type 1 maps to TYPE_ACCOUNT_UNBIND_ALI, type 2 maps to
     * TYPE_ACCOUNT_UNBIND_WX, and any other type does nothing. No negative button is set, so
     * backing out means dismissing the dialog.
     */
    private void showUnbindDialog(final int type) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("确定要进行解绑吗？")
                .positiveText(R.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (type == 1) {
                            JumpUtil.go2CodeSafeCheckActivity(mContext, TYPE_ACCOUNT_UNBIND_ALI);
                        } else if (type == 2) {
                            JumpUtil.go2CodeSafeCheckActivity(mContext, TYPE_ACCOUNT_UNBIND_WX);
                        }
                    }
                })
                .show();
    }

    @Override
    public void getCodeSuccess() {

    }

    /**
     * Redraws both account blocks from the user. A null or empty Alipay user id or WeChat app open
     * id shows the bind row labelled "绑定账号"; otherwise the avatar and nickname block takes its
     * place. INVISIBLE keeps each hidden view's space in the layout.
     */
    @Override
    public void getUserInfoSucc(User user, int type) {

        if (user.getAliUserId() == null || TextUtils.isEmpty(user.getAliUserId())) {
            //未绑定支付宝
            isBindAlipay = false;

            mLlAliInfo.setVisibility(View.INVISIBLE);
            sbAlipay.setVisibility(View.VISIBLE);
            sbAlipay.setRightText("绑定账号");

        } else {
            isBindAlipay = true;

            mLlAliInfo.setVisibility(View.VISIBLE);
            sbAlipay.setVisibility(View.INVISIBLE);

            ImageLoader.with(mContext).circle(10).load(user.getAliAvatar()).into(imgAliUser);

            tvAliNickname.setText(user.getAliNick());
        }

        if (user.getAppOpenid() == null || TextUtils.isEmpty(user.getAppOpenid())) {
            //未绑定微信
            isBindWechat = false;

            mLlWxInfo.setVisibility(View.INVISIBLE);
            sbWechat.setVisibility(View.VISIBLE);
            sbWechat.setRightText("绑定账号");
        } else {
            isBindWechat = true;

            mLlWxInfo.setVisibility(View.VISIBLE);
            sbWechat.setVisibility(View.INVISIBLE);

            ImageLoader.with(mContext).circle(10).load(user.getWxAvatar()).into(imgWxAvatar);

            tvWxName.setText(user.getWxNick());
        }

        // Example: after a successful bind, authSucc calls getUserInfo(1); if the returned pay
        // password is null or empty, the user is offered ModifyPayPwdActivity.
        if (type == 1) {
            //1.判断用户是否设置支付密码
            if (TextUtils.isEmpty(user.getPayPassword()) || user.getPayPassword() == null) {
                //提示用户设置
                showNoPwdDialog();
            }
        }
    }


    /**
     * Confirming opens ModifyPayPwdActivity; cancelling only closes the dialog.
     */
    private void showNoPwdDialog() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您还没设置账户支付密码，要现在进行设置吗？")
                .positiveText("去设置")
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(new Intent(mContext, ModifyPayPwdActivity.class));
                    }
                })
                .show();
    }

    /**
     * Receives the auth string requested by getAliAuthStr in onActivityResult and starts the
     * Alipay SDK flow with it.
     */
    @Override
    public void getAuthCodeSucc(String authStr) {
        authV2(authStr);

    }

    /**
     * Refreshes with type 1 so the pay password check runs after binding, and posts "bind_account"
     * to any EventBus subscriber.
     */
    @Override
    public void authSucc() {
        EventUtil.showToast(mContext, "绑定成功！");
        mPresenter.getUserInfo(1);
        //发送通知
        EventBus.getDefault().post(new EventEntity("bind_account"));
    }

    /**
     * Refreshes with type 0, so no password prompt follows an unbind; subscribers receive
     * "unbind_account".
     */
    @Override
    public void unbindSucc() {
        //提示解绑成功
        EventUtil.showToast(mContext, "解绑成功！");
        //重新请求用户信息
        mPresenter.getUserInfo(0);

        EventBus.getDefault().post(new EventEntity("unbind_account"));
    }

    /**
     * The code is stored for any non-null intent, but only result code 100 continues. The request
     * code is compared against the TYPE_ACCOUNT constants; for example, 0x11 selects the WeChat
     * bind path and 0x12 unbinds Alipay.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        code = data.getStringExtra("code");
        if (resultCode == 100) {
            switch (requestCode) {
                case TYPE_ACCOUNT_BIND_WX:
                    // Replaces the QQ default in the platform field before asking UMShareAPI for
                    // the user's profile; the answer arrives in umAuthListener.
                    platform = SHARE_MEDIA.WEIXIN;
                    UMShareAPI.get(this).getPlatformInfo(mContext, platform, umAuthListener);
                    break;

                case TYPE_ACCOUNT_BIND_ALI:
                    mPresenter.getAliAuthStr();
                    break;
                case TYPE_ACCOUNT_UNBIND_ALI:
                    mPresenter.doUnbind(1, code);
                    break;
                case TYPE_ACCOUNT_UNBIND_WX:
                    mPresenter.doUnbind(2, code);
                    break;
            }
        }


    }

    /**
     * 授权
     */
    public void authV2(final String authStr) {
        // authV2 returns its result map only when the Alipay flow ends, so it runs on a new
        // thread. The map is handed to mHandler tagged SDK_AUTH_FLAG. The cast of mContext
        // requires mContext to be this activity.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask((MyAccountActivity) mContext);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authStr, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Set to WEIXIN in onActivityResult before the only UMShareAPI call this class starts.
     */
    private SHARE_MEDIA platform = SHARE_MEDIA.QQ;
    /**
     * 权限认证的回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Timber.d("ACTION_AUTHORIZE onStart");
        }

        // Status 0 only means authorization finished, so the listener requests the platform info
        // again with itself as callback. Status 2 carries the profile map: openid,
        // profile_image_url and name go to bindWx along with the stored code. A null map or any
        // other status is ignored.
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            if (map != null) {
                // 0：授权完成，2：获取到用户信息
                if (i == 0) {
                    Timber.d("ACTION_AUTHORIZE onComplete");
                    UMShareAPI.get(mContext).getPlatformInfo(mContext, platform, umAuthListener);
                } else if (i == 2) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String key = entry.getKey();
                        Timber.d("dang  key=" + key);
                    }

                    String userId = map.get("unionid");
                    String openId = map.get("openid");
                    String avatarUrl = map.get("profile_image_url");
                    String nikeName = map.get("name");

                    mPresenter.bindWx(openId, nikeName, avatarUrl, code);
                }
            }
        }

        // Both failure paths only show a toast and make no presenter call, so the account rows
        // stay as they were.
        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            Timber.d("auth : " + throwable.toString());
            EventUtil.showToast(mContext, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            EventUtil.showToast(mContext, "取消授权");
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_my_account;
    }
}
