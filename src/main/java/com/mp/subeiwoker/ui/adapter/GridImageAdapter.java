/*
 * Drives a draggable grid of picked media thumbnails; while fewer than selectMax items are held,
 * the grid ends with one extra add cell. getItemCount counts that cell, and getItemViewType marks
 * the position equal to the data size as TYPE_CAMERA. getItem returns null at that position, and
 * convert shows either the add button or a thumbnail with its delete control. Taps on the add,
 * item and delete views reach child-click listeners.
 */
package com.mp.subeiwoker.ui.adapter;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvotix.library.image.ImageLoader;
import com.calvotix.library.utils.ScreenUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.mp.subeiwoker.R;

import java.io.File;

import javax.validation.constraints.NotNull;

/**
 * 自定义适配器
 */
public class GridImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> implements DraggableModule {

    /**
     * 点击添加图片跳转
     */
    public static final int TYPE_CAMERA = 1;
    /**
     * 图片
     */
    public static final int TYPE_PICTURE = 2;


    /**
     * Once the data size reaches this limit the add cell is dropped; with the default of 9, eight
     * picks show nine cells.
     */
    private int selectMax = 9;

    public GridImageAdapter() {
        super(R.layout.gridview_filter_image);
        addChildClickViewIds(R.id.img_add,R.id.item_layout,R.id.ll_del);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LocalMedia item) {
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.item_layout).getLayoutParams();
        // Height is (screen width - 3 * space_30) / 3 in pixels; for a 1080 px screen and a 30 px
        // dimension this is (1080 - 90) / 3 = 330.
        layoutParams.height=(ScreenUtil.getScreenWidth(getContext())-(int) (3*getContext().getResources().getDimension(R.dimen.space_30)))/3;
        holder.getView(R.id.item_layout).setLayoutParams(layoutParams);
        holder.getView(R.id.img_add).setLayoutParams(layoutParams);

        // For the add cell, convert receives the null from getItem, so this branch must not read
        // item.
        if(holder.getItemViewType()==TYPE_CAMERA){
            holder.setGone(R.id.img_add,false)
                  .setGone(R.id.item_layout,true);
        }else{
            holder.setGone(R.id.ll_del,false)
            .setGone(R.id.img_add,true);
            String path = "";
            // A compressed file wins over a cropped one. A cropped file is used only when there is
            // no compressed file; otherwise the original path is used.
            if (item.isCut() && !item.isCompressed()) {
                // 裁剪过
                path = item.getCutPath();
            } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = item.getCompressPath();
            } else {
                // 原图
                path = item.getPath();
            }

            if (item.isCompressed()){
                Log.i("compress image result:", new File(item.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::",item.getCompressPath());
            }

            Log.i("原图地址::",item.getPath());

            if (item.isCut()){
                Log.i("裁剪地址::",item.getCutPath());
            }

            ImageLoader.with(getContext()).load(path).circle(ScreenUtil.dip2px(getContext(),10)).into((ImageView) holder.getView(R.id.fiv));

        }
    }


    @Override
    public int getItemCount() {
        // Strictly less than, so at exactly selectMax items the grid stops offering the add cell.
        if (getData().size() < selectMax) {
            return getData().size() + 1;
        } else {
            return getData().size();
        }
    }

    @Override
    public LocalMedia getItem(int position) {
        if (position == getData().size()) {
            return null;
        }
        return getData().get(position);


    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    private boolean isShowAddItem(int position) {
        return position == getData().size();
    }

}
