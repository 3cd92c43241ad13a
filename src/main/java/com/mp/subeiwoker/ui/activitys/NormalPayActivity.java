package com.mp.subeiwoker.ui.activitys;

import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.alipay.PayResult;
import com.mp.subeiwoker.entity.eventbus.EventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Deposit payment started by DepositeActivity with the "total" extra. The screen, its binding and
 * its presenter are those of OrderPayBaseActivity; this class adds what the base only logs: the
 * Alipay outcome, answered like the WeChat one (resultCode 1 when paid).
 */
public class NormalPayActivity extends OrderPayBaseActivity {

    @Override
    protected void aliPayResult(PayResult payResult) {
        super.aliPayResult(payResult);
        // 9000 is Alipay's "paid", 6001 "cancelled by the user".
        if ("9000".equals(payResult.getResultStatus())) {
            EventBus.getDefault().post(new EventEntity("type_pay_succ"));
            EventUtil.showToast(mContext, "申请成功！");
            setResult(1);
            finish();
        } else if ("6001".equals(payResult.getResultStatus())) {
            EventUtil.showToast(mContext, "取消支付！");
        } else {
            EventUtil.showToast(mContext, "支付失败！");
        }
    }
}
