/*
 * Collects a free-text remark for one order and sends it as a service delay request through the
 * injected presenter. The order id is read from the "orderid" intent extra, the input helper ties
 * the submit button to a check that the remark is non-empty, and a submit click passes the id and
 * remark to serviceDelay. The presenter answers through opSucc, which shows a toast and closes the
 * screen.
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
import com.mp.subeiwoker.presenter.OfferPricePresenter;
import com.mp.subeiwoker.presenter.contract.OfferPriceContract;

/**
 * 申请服务延缓
 */
public class ServiceDelayActivity extends BaseMvpActivity<OfferPricePresenter> implements OfferPriceContract.View {

    @BindView(R.id.etv_remark)
    EditText etvRemark;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String mOrderId;

    @Override
    protected void initInject() {
        // Runs the activity component's injection, which fills mPresenter; doSubmit depends on it
        // being set.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_service_delay;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // If the extra is missing this stays null and is still passed to serviceDelay unchanged.
        mOrderId = getIntent().getStringExtra("orderid");
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("延缓施工");
        InputTextHelper.with(this)
                .addView(etvRemark)
                .setListener(helper -> {
                    // The check counts characters without trimming, so a single space (length 1)
                    // already counts as valid input.
                    return etvRemark.getText().toString().length() > 0;
                })
                .setMain(btnSubmit)
                .build();
    }

    @OnClick({R.id.btn_submit})
    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            doSubmit();
        }
    }

    /**
     * 提交申请
     */
    private void doSubmit() {
        String remark = etvRemark.getText().toString();
        // The remark is read at click time, untrimmed, exactly as typed.
        mPresenter.serviceDelay(mOrderId, remark);
    }

    @Override
    public void opSucc() {
        EventUtil.showToast(mContext, "提交成功！");
        finish();
    }
}
