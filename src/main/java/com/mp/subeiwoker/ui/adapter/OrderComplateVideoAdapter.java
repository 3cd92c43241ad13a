/*
 * Binds item strings into cells with the item_video layout and loads each one into the fiv view.
 * Each cell's height is a third of the screen width after subtracting three spacings. It registers
 * no child click views.
 */
package com.mp.subeiwoker.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvotix.library.image.ImageLoader;
import com.calvotix.library.utils.ScreenUtil;
import com.mp.subeiwoker.R;

import javax.validation.constraints.NotNull;

public class OrderComplateVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderComplateVideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.item_layout).getLayoutParams();
        // For example, a 720 px screen with space_30 at 30 px gives (720 − 90) / 3 = 210 px.
        layoutParams.height = (ScreenUtil.getScreenWidth(getContext()) - (int) (getContext().getResources().getDimension(R.dimen.space_30) * 3)) / 3;
        holder.getView(R.id.item_layout).setLayoutParams(layoutParams);

        ImageLoader.with(getContext())
                .load(item)
                .circle(ScreenUtil.dip2px(getContext(), 10))
                .into((ImageView) holder.getView(R.id.fiv));
    }

}
