/*
 * Confirms the purchase of one goods item through GoodsPresenter. initView reads the id and asks
 * for the goods detail and the default address, and the answers arrive in getDetailSucc and
 * getAddrSucc. mReceiver holds the first address returned, and submit uses it. Tapping the address
 * opens AddressManageActivity, and an "update_addr" event fetches the default address again. After
 * a successful submit, the screen opens OrderMallActivity and closes.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotix.library.image.ImageLoader;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Good;
import com.mp.subeiwoker.entity.Receiver;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.GoodsPresenter;
import com.mp.subeiwoker.presenter.contract.GoodsContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 确认订单 for the goods in the "id" extra: default address, quantity and note, then submit.
 */
public class GoodsBuyActivity extends BaseMvpActivity<GoodsPresenter> implements GoodsContract.View {

    private int goodsId;
    private Receiver mReceiver;
    private TextView mTvAddress;
    private EditText mEtNum;
    private EditText mEtNote;

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_buy;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("确认订单");
        // A missing extra gives id 0, which is still sent to the detail request and the order.
        goodsId = getIntent().getIntExtra("id", 0);
        mTvAddress = findViewById(R.id.tv_address);
        mEtNum = findViewById(R.id.et_num);
        mEtNote = findViewById(R.id.et_note);
        mTvAddress.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        mPresenter.getGoodsDetail(goodsId);
        // "1": the default address first.
        mPresenter.getDefAddr("1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                startActivity(new Intent(mContext, AddressManageActivity.class));
                break;
            case R.id.btn_submit:
                String num = mEtNum.getText().toString().trim();
                // The address is checked before the quantity, so with neither filled in only the
                // address prompt appears.
                if (mReceiver == null) {
                    EventUtil.showToast(mContext, "请添加收货地址！");
                    return;
                }
                // An empty field, "0" or a negative value is refused. "3" passes and is submitted
                // as 3.
                if (TextUtils.isEmpty(num) || Integer.parseInt(num) <= 0) {
                    EventUtil.showToast(mContext, "请输入购买数量！");
                    return;
                }
                // GoodsPresenter hands its arguments on in place to api/worker/mall/submit
                // (note, addressId, goodsId, num), so they are given in that order.
                mPresenter.submitOrder(mEtNote.getText().toString().trim(), mReceiver.getId(), goodsId, Integer.parseInt(num));
                break;
        }
    }

    @Override
    public void getDetailSucc(Good result) {
        ((TextView) findViewById(R.id.tv_product_name)).setText(result.getName());
        ((TextView) findViewById(R.id.tv_price)).setText("￥ " + result.getPrice());
        ImageLoader.with(mContext).load(result.getPic())
                .error(getResources().getDrawable(R.drawable.ic_placeholder)).into((ImageView) findViewById(R.id.img_good));
    }

    @Override
    public void getAddrSucc(List<Receiver> list) {
        // A null or empty answer clears mReceiver, so a later submit asks for an address instead
        // of reusing an old one.
        if (list == null || list.isEmpty()) {
            mReceiver = null;
            mTvAddress.setText("请添加收货地址");
            return;
        }
        // Only the first entry is used, because the request asked for the default address ("1").
        mReceiver = list.get(0);
        // Shown on two lines: name and mobile, then province, city, area and street joined without
        // separators.
        mTvAddress.setText(mReceiver.getName() + "  " + mReceiver.getMobile() + "\n"
                + mReceiver.getProvince() + mReceiver.getCity() + mReceiver.getArea() + mReceiver.getDetailAddress());
    }

    @Override
    public void orderSubmitSucc(String orderId) {
        EventUtil.showToast(mContext, "提交成功！");
        // Opens the mall order list and closes this screen, so Back does not return to the
        // submitted form.
        startActivity(new Intent(mContext, OrderMallActivity.class));
        finish();
    }

    /**
     * Refetches the default address after an "update_addr" event, for example after edits made in
     * AddressManageActivity. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        if ("update_addr".equals(event.getType())) {
            mPresenter.getDefAddr("1");
        }
    }

    /**
     * Registration is tied to window attach and detach, so the subscription ends with the screen.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
