/*
 * The presenter fetches the user info once in initView and again whenever a cash-out event
 * arrives, and each reply rewrites the balance text. The four links open other screens and pass
 * them nothing. The EventBus subscription is tied to window attach and detach, so events posted
 * while the window is detached are not received here.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.WalletRecordRes;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.WalletPresenter;
import com.mp.subeiwoker.presenter.contract.WalletContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包: the balance from the user info, with links to cash-out, the records and the accounts.
 */
public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletContract.View {

    /**
     * Set in initView, then overwritten by every getUserInfoSucc.
     */
    private TextView tvBalance;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("我的钱包");
        tvBalance = findViewById(R.id.tv_balance);
        findViewById(R.id.tv_take_cash).setOnClickListener(this);
        findViewById(R.id.tv_wallet_record).setOnClickListener(this);
        findViewById(R.id.tv_take_cash_record).setOnClickListener(this);
        findViewById(R.id.tv_account).setOnClickListener(this);
        // getUserInfoSucc in this class does not read the type passed here.
        mPresenter.getUserInfo(0);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_take_cash:
                startActivity(new Intent(mContext, TakeCashActivity.class));
                break;
            case R.id.tv_wallet_record:
                startActivity(new Intent(mContext, WalletRecordActivity.class));
                break;
            case R.id.tv_take_cash_record:
                startActivity(new Intent(mContext, WalletRecord2Activity.class));
                break;
            case R.id.tv_account:
                startActivity(new Intent(mContext, MyAccountActivity.class));
                break;
        }
    }

    @Override
    public void getUserInfoSucc(User user, int type) {
        // The balance is shown exactly as the user object holds it, with no formatting here.
        tvBalance.setText(user.getBalance());
    }

    @Override
    public void getRecordListSucc(WalletRecordRes result) {

    }

    /**
     * TakeCashActivity posts "type_take_cash" after a cash-out: the balance is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        // Events of any other type that reach this subscriber are ignored.
        if ("type_take_cash".equals(event.getType())) {
            mPresenter.getUserInfo(0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same object registers twice, so this call pairs with the
        // unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
