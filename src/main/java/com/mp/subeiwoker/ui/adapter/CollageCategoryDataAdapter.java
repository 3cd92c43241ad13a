/*
 * Renders category strings as tags. At most one row is drawn with the blue background and accent
 * text: the one whose layout position equals setectIndex. setSelectIndex changes that index and
 * redraws the list.
 */
package com.mp.subeiwoker.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;

public class CollageCategoryDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no tag starts out highlighted.
     */
    private int setectIndex = -1;

    public CollageCategoryDataAdapter() {
        super(R.layout.item_collage_category);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
        if (setectIndex == holder.getLayoutPosition()) {
            holder.setBackgroundResource(R.id.text, R.drawable.bg_tag_blue_999);
            holder.setTextColor(R.id.text, getContext().getResources().getColor(R.color.colorAccent));

        } else {
            holder.setBackgroundResource(R.id.text, R.drawable.bg_gray_corner_999);
            holder.setTextColor(R.id.text, getContext().getResources().getColor(R.color.textColorMain));
        }
    }

    /**
     * 设置选中变蓝
     *
     * @param pos 选中的position
     */
    public void setSelectIndex(int pos) {
        setectIndex = pos;
        // A full refresh is used so the previously selected row is also rebound, which turns it
        // back to gray.
        notifyDataSetChanged();
    }

    public int getSetectIndex() {
        return setectIndex;
    }
}
