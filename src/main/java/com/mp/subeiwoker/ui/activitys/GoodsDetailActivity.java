/*
 * Shows one goods item, fetched through GoodsPresenter using the "id" extra, and offers the buy
 * button. It implements the same GoodsContract.View as the purchase screen but uses only
 * getDetailSucc. The address and submit callbacks do nothing here.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotix.library.image.ImageLoader;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Good;
import com.mp.subeiwoker.entity.Receiver;
import com.mp.subeiwoker.presenter.GoodsPresenter;
import com.mp.subeiwoker.presenter.contract.GoodsContract;

import java.util.List;

/**
 * 商品详情 of the goods in the "id" extra; 立即购买 opens GoodsBuyActivity with the same id.
 */
public class GoodsDetailActivity extends BaseMvpActivity<GoodsPresenter> implements GoodsContract.View {

    private int goodsId;

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("商品详情");
        // A missing extra gives id 0, and that id is passed on to GoodsBuyActivity unchanged.
        goodsId = getIntent().getIntExtra("id", 0);
        findViewById(R.id.btn_buy).setOnClickListener(this);
        mPresenter.getGoodsDetail(goodsId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_buy) {
            startActivity(new Intent(mContext, GoodsBuyActivity.class).putExtra("id", goodsId));
        }
    }

    @Override
    public void getDetailSucc(Good result) {
        ((TextView) findViewById(R.id.tv_product_name)).setText(result.getName());
        ((TextView) findViewById(R.id.tv_price)).setText("￥ " + result.getPrice());
        // Loads the picture into img_good and shows ic_placeholder when loading fails.
        ImageLoader.with(mContext).load(result.getPic())
                .error(getResources().getDrawable(R.drawable.ic_placeholder)).into((ImageView) findViewById(R.id.img_good));
    }

    /**
     * This screen only asks for the detail, so this address callback has nothing to do.
     */
    @Override
    public void getAddrSucc(List<Receiver> list) {
    }

    @Override
    public void orderSubmitSucc(String orderId) {
    }
}
