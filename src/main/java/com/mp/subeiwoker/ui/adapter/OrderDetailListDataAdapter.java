/*
 * Binds order products into rows. It splits each product's comma-separated picture field into a
 * list, shows the picture count with name, attribute, quantity and spec, and loads the first
 * picture as the thumbnail. The image frame is registered for child clicks so the host can act on
 * that product's pictures.
 */
package com.mp.subeiwoker.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.base.Splitter;
import com.calvotix.library.image.ImageLoader;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Product;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailListDataAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public OrderDetailListDataAdapter() {
        super(R.layout.item_order_product);
        addChildClickViewIds(R.id.fl_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, Product item) {
        // A null pic leaves the list empty, so the count shows 0 and an empty string is passed to
        // the loader.
        List<String> pics = new ArrayList<>();
        if(item.getPic() != null){
            // Splitter keeps empty pieces. For example, "a,,b" gives three entries and a count of
            // 3, and an empty string gives one empty entry.
            List<String> dataList = Splitter.on(",").splitToList(item.getPic());
            pics.addAll(dataList);
        }
        // The remark text is filled in, but its view is hidden in the same chain.
        holder.setText(R.id.tv_product_name,item.getCategory())
                .setText(R.id.tv_attribute,item.getAttribute())
                .setText(R.id.tv_img_num,pics.size()+"")
                .setText(R.id.tv_nums,item.getQuantity()+"")
                .setText(R.id.tv_spc,item.getSpc())
                .setGone(R.id.tv_remark,true).setText(R.id.tv_remark,"备注："+item.getRemark());
        ImageLoader.with(getContext())
                .load(pics.size()>0?pics.get(0):"")
                .circle(10)
                .into((ImageView) holder.getView(R.id.img_good));

    }

}
