/*
 * Lets the user describe a problem with one order and submit it. The order id comes from the
 * intent extra "orderid" and the text from the input field; both go to the presenter, which calls
 * opSucc when the request succeeds. opSucc then shows a toast, posts a "type_order_status_change"
 * event for other screens to react to, and closes the activity.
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
import com.mp.subeiwoker.presenter.OrderMarkExceptionPresenter;
import com.mp.subeiwoker.presenter.contract.OrderMarkExceptionContract;

import org.greenrobot.eventbus.EventBus;

public class OrderMarkExceptionActivity extends BaseMvpActivity<OrderMarkExceptionPresenter> implements OrderMarkExceptionContract.View {

    @BindView(R.id.input_content_etv)
    EditText etvContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String mOrderId;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Null if the caller passes no "orderid"; it is sent to the presenter unchanged.
        mOrderId = getIntent().getStringExtra("orderid");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_exception;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(R.string.order_exception);

        InputTextHelper.with(this)
                .addView(etvContent)
                .setMain(btnSubmit)
                .build();
    }

    @SingleClick
    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            doSubmit();
        }
    }

    private void doSubmit() {
        String content = etvContent.getText().toString();
        // The text goes as typed, with no trimming or length check here.
        mPresenter.doOrderException(mOrderId, content);
    }

    @Override
    protected void initInject() {
        // Fills mPresenter; this has to happen before any click reaches doSubmit.
        getActivityComponent().inject(this);
    }

    @Override
    public void opSucc() {
        EventUtil.showToast(mContext, "申请成功！");
        // Posted before finish, so listeners can update the order status while this screen closes.
        EventBus.getDefault().post(new EventEntity("type_order_status_change"));
        finish();
    }
}
