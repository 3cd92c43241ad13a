/*
 * The intent supplies the order id, and submit sends the typed reason through the presenter. The
 * presenter reports success through opSucc, which announces the status change and closes the
 * screen. The order id is read once and reused on every submit.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.component.InputTextHelper;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.OfferEmptyGoPresenter;
import com.mp.subeiwoker.presenter.contract.OfferEmptyGoContract;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请空跑: sends the reason for an empty trip for the order given in the "orderid" extra.
 */
public class OfferEmptyActivity extends BaseMvpActivity<OfferEmptyGoPresenter> implements OfferEmptyGoContract.View {

    @BindView(R.id.etv_reason)
    EditText etvReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Null when the caller sets no "orderid" extra; it is passed to the presenter as it is.
     */
    private String mOrderId;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_offer_empty;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mOrderId = getIntent().getStringExtra("orderid");
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("申请空跑");
        // The submit button stays disabled until a reason is typed.
        InputTextHelper.with(this)
                .addView(etvReason)
                .setMain(btnSubmit)
                .build();
    }

    @SingleClick
    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // The presenter sends its second argument as the empty-run reason.
            mPresenter.offerEmptyGo(mOrderId, etvReason.getText().toString());
        }
    }

    @Override
    public void opSucc() {
        EventUtil.showToast(mContext, "申请成功！");
        // Screens that track order state react to this type. The screen closes right after posting
        // it, so it will not see any reply to the event.
        EventBus.getDefault().post(new EventEntity("type_order_status_change"));
        finish();
    }
}
