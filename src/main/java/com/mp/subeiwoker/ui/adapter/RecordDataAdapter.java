/*
 * Fills one row per quoted order with its two category levels, its full address, the quoted price
 * and the order time, with the price and time behind fixed labels.
 */
package com.mp.subeiwoker.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Order;

/**
 * Quote records (OfferRecordFragment): the quoted order and the price quoted on it.
 */
public class RecordDataAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    public RecordDataAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Order item) {
        // The address parts are joined with no separator, the two categories with two spaces.
        holder.setText(R.id.tv_product_name, item.getCategory1() + "  " + item.getCategory2())
                .setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getCountry() + item.getAddress())
                .setText(R.id.tv_price, "报价：" + item.getQuotePrice())
                .setText(R.id.tv_time, "下单时间：" + item.getCreateTime());
    }
}
