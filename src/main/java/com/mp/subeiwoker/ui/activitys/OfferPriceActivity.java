/*
 * Reads the order id from the intent and, on submit, checks that a price was typed. It then hands
 * the order id, price and remark to the presenter. A successful reply arrives in opSucc, which
 * posts an event and closes the screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.OfferPricePresenter;
import com.mp.subeiwoker.presenter.contract.OfferPriceContract;

import org.greenrobot.eventbus.EventBus;

/**
 * 立即报价: sends a price and a remark for the order given in the "orderid" extra.
 */
public class OfferPriceActivity extends BaseMvpActivity<OfferPricePresenter> implements OfferPriceContract.View {

    @BindView(R.id.etv_price)
    EditText etvPrice;
    @BindView(R.id.etv_remark)
    EditText etvRemark;

    /**
     * Null when the caller sets no "orderid" extra.
     */
    private String mOrderId;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_offer_price;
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
        setTitleText("立即报价");
    }

    @SingleClick
    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            doSubmit();
        }
    }

    /**
     * Only the price is required: an empty or all-blank price shows a toast and sends nothing,
     * while the remark may be empty. The price is trimmed, so " 120 " is sent as "120". The remark
     * is sent untrimmed.
     */
    private void doSubmit() {
        String price = etvPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            EventUtil.showToast(mContext, "请输入报价金额！");
            return;
        }
        mPresenter.offerPrice(mOrderId, price, etvRemark.getText().toString());
    }

    @Override
    public void opSucc() {
        EventUtil.showToast(mContext, "提交成功！");
        // OrderDetail, OrderHome and OrderHall reload on this event.
        EventBus.getDefault().post(new EventEntity("type_offer_price"));
        finish();
    }
}
