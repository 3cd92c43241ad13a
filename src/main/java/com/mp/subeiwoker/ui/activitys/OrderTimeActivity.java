/*
 * Lets a worker either book a visit time for an order or report why it cannot be booked, then
 * submits that choice through OrderOpPresenter. The order id and the owner's phone come from the
 * launching intent. Two mutually exclusive modes, tracked in orderStatus, decide which picker row
 * is shown and which checkbox is ticked. The time dialog and the reason menu store their picks in
 * timeStr and reason. doSubmit checks the field that belongs to the current mode before calling
 * doOrderTime. On opSucc the screen shows a toast, posts a "type_order_time" event on the default
 * EventBus and closes.
 */
package com.mp.subeiwoker.ui.activitys;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calvotix.library.basic.BaseDialog;
import com.calvotix.library.dialog.DateWithHourDialog;
import com.calvotix.library.dialog.MenuDialog;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.SystemUtils;
import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Order;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.OrderOpPresenter;
import com.mp.subeiwoker.presenter.contract.OrderOpContract;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderTimeActivity extends BaseMvpActivity<OrderOpPresenter> implements OrderOpContract.View {

    @BindView(R.id.etv_remark)
    EditText etvRemark;
    @BindView(R.id.sb_time_choose)
    SettingBar mSbTimeChoose;
    @BindView(R.id.sb_call)
    SettingBar sbCall;
    @BindView(R.id.sb_error)
    SettingBar sbError;
    @BindView(R.id.cb_error)
    CheckBox cbError;
    @BindView(R.id.sb_error_reason)
    SettingBar sbReason;
    @BindView(R.id.sb_contact)
    SettingBar sbContacted;
    @BindView(R.id.cb_contacted)
    CheckBox cbContacted;

    /**
     * Holds the reason picked from the menu. It stays empty until a pick is made, and while empty
     * it blocks submitting in error mode.
     */
    private String reason = "";

    private String mOrderId;
    private String phoneNum;
    /**
     * 0 means contacted mode, which books a time; 1 means error mode, which reports a reason.
     * onClick only ever sets these two values, and the screen starts in mode 0.
     */
    private int orderStatus = 0;
    /**
     * Holds the formatted appointment time. It stays empty until the time dialog reports a pick,
     * and while empty it blocks submitting in mode 0.
     */
    private String timeStr = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_time;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // If the launcher omits these extras they are null; string concatenation in initView then
        // shows the phone label as "null".
        mOrderId = getIntent().getStringExtra("id");
        phoneNum = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initView() {
        super.initView();

        initTitleBack();
        setTitleText("预约时间");

        sbCall.setLeftText("联系业主：" + phoneNum);
    }

    @SingleClick
    @OnClick({R.id.btn_submit, R.id.sb_call, R.id.sb_error, R.id.sb_error_reason, R.id.sb_time_choose, R.id.sb_contact, R.id.cb_contacted, R.id.cb_error})
    @Override
    public void onClick(View view) {
        // Each row and its checkbox share a case, so tapping either one switches the mode the same
        // way. Both checkboxes are set explicitly each time, which keeps exactly one of them
        // ticked after any tap.
        switch (view.getId()) {
            case R.id.sb_call:
                doCall();
                break;
            case R.id.sb_error_reason:
                showErrorChooseDialog();
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.sb_time_choose:
                showTimeDialog();
                break;
            case R.id.sb_contact:
            case R.id.cb_contacted:
                // Contacted mode shows the time row and hides the reason row. An earlier reason is
                // not cleared, so switching back to error mode keeps it.
                mSbTimeChoose.setVisibility(View.VISIBLE);
                sbReason.setVisibility(View.GONE);
                cbError.setChecked(false);
                cbContacted.setChecked(true);
                orderStatus = 0;
                break;
            case R.id.cb_error:
            case R.id.sb_error:
                // Error mode hides the time row and shows the reason row. An earlier time stays in
                // timeStr but is not sent while in this mode.
                mSbTimeChoose.setVisibility(View.GONE);
                sbReason.setVisibility(View.VISIBLE);
                cbError.setChecked(true);
                cbContacted.setChecked(false);
                orderStatus = 1;
                break;
        }
    }

    private void showErrorChooseDialog() {
        // The menu items come from a string array resource. The chosen item text itself becomes
        // the reason passed to doOrderTime.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.array_order_time_error));
        new MenuDialog.Builder(this)
                .setTitleText("请选择原因")
                .setList(list)
                .setListener(new MenuDialog.OnListener<String>() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String item) {
                        reason = item;
                        sbReason.setRightText(reason);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // Cancelling only closes the menu and leaves any earlier reason in place.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 拨打电话
     */
    private void doCall() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(mContext);
        dialog.content("您确定拨打电话：" + phoneNum);
        dialog.title("温馨提示");
        dialog.positiveText("确定");
        dialog.negativeText("取消");
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The number is dialled only when the positive button is pressed; the negative
                // button just closes the dialog.
                SystemUtils.dial(mContext, phoneNum);
            }
        });

        dialog.show();
    }

    private void doSubmit() {
        String remark = etvRemark.getText().toString();

        // Each mode validates only its own field and sends an empty string in place of the other
        // one. For example, in mode 1 the time argument is "" even if a time was picked earlier.
        if (orderStatus == 0) {
            if (TextUtils.isEmpty(timeStr)) {
                EventUtil.showToast(mContext, "请选择预约时间！");
                return;
            }
            mPresenter.doOrderTime(mOrderId, remark, timeStr, orderStatus, "");
        } else if (orderStatus == 1) {
            if (TextUtils.isEmpty(reason)) {
                EventUtil.showToast(mContext, "请选择异常原因！");
                return;
            }

            mPresenter.doOrderTime(mOrderId, remark, "", orderStatus, reason);
        }
    }

    @Override
    public void getDataSucc(Order order) {

    }

    @Override
    public void getCodeSucc() {

    }

    private void showTimeDialog() {
        new DateWithHourDialog.Builder(this)
                .setTitle("请选择时间")
                .setListener(new DateWithHourDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day, int hour) {
                        Calendar instance = Calendar.getInstance();
                        instance.set(Calendar.YEAR, year);
                        // The dialog's month is treated as 1-based and shifted to Calendar's
                        // zero-based month. Minutes and seconds are zeroed so the result falls on
                        // the hour; for example, hour 14 gives 14:00:00 on the chosen day.
                        instance.set(Calendar.MONTH, month - 1);
                        instance.set(Calendar.DAY_OF_MONTH, day);
                        instance.set(Calendar.HOUR_OF_DAY, hour);
                        instance.set(Calendar.MINUTE, 0);
                        instance.set(Calendar.SECOND, 0);

                        DateTime time = new DateTime(instance);
                        // hutool's formatDateTime renders the value as yyyy-MM-dd HH:mm:ss, and
                        // that same string is both shown on the row and sent on submit.
                        timeStr = DateUtil.formatDateTime(time);
                        mSbTimeChoose.setRightText(timeStr);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void submitInfo(Map<String, String> map) {

    }

    @Override
    public void opSucc() {
        EventUtil.showToast(mContext, "提交成功！");
        // The posted event lets any EventBus subscriber that checks this type string react to the
        // changed order before this screen finishes.
        EventBus.getDefault().post(new EventEntity("type_order_time"));
        finish();
    }
}
