package com.mp.subeiwoker.ui.activitys;

/**
 * 提现记录: the records list of WalletRecordActivity, cash-outs only (type "withdraw").
 */
public class WalletRecord2Activity extends WalletRecordActivity {

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getRecordType() {
        return "withdraw";
    }

    @Override
    protected String getTitleStr() {
        return "提现记录";
    }
}
