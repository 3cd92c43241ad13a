/*
 * Binds each Good to a product row with its name and its price after a yen sign and a space. It
 * also shows a rounded picture that falls back to a placeholder drawable when loading fails.
 */
package com.mp.subeiwoker.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvotix.library.image.ImageLoader;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Good;

public class GoodsListDataAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {

    public GoodsListDataAdapter() {
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, Good item) {
        // The price is concatenated as is, so its own string form decides the digits shown.
        holder.setText(R.id.tv_product_name, item.getName())
                .setText(R.id.tv_price, "￥ " + item.getPrice());
        ImageLoader.with(getContext()).load(item.getPic()).circle(10).
                error(getContext().getResources().getDrawable(R.drawable.ic_placeholder)).into((ImageView) holder.getView(R.id.img_good));

    }
}
