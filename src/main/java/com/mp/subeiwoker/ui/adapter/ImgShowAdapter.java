/*
 * Binds image strings into grid cells and loads each one into the fiv view. Each cell's height is
 * a third of the screen width left after spacing. The add and delete controls are registered for
 * child clicks but are hidden on every bind.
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

public class ImgShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgShowAdapter() {
        super(R.layout.gridview_filter_image);
        // The host reacts to these views through the adapter's child click listener, matching on
        // view id.
        addChildClickViewIds(R.id.img_add,R.id.item_layout,R.id.ll_del);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.item_layout).getLayoutParams();
        // Height is (screen width − 3 × space_30) / 3. For example, a 1080 px screen with space_30
        // at 45 px gives (1080 − 135) / 3 = 315 px, and the dimension is cast to int before
        // subtracting.
        layoutParams.height = (ScreenUtil.getScreenWidth(getContext()) - (int) (getContext().getResources().getDimension(R.dimen.space_30) * 3)) / 3;
        holder.getView(R.id.item_layout).setLayoutParams(layoutParams);
        // img_add gets the same params instance as item_layout, so both take this height.
        holder.getView(R.id.img_add).setLayoutParams(layoutParams);

        holder.setGone(R.id.img_add,true).setGone(R.id.ll_del,true);
        ImageLoader.with(getContext())
                .load(item)
                .circle(ScreenUtil.dip2px(getContext(), 10))
                .into((ImageView) holder.getView(R.id.fiv));
    }

}
