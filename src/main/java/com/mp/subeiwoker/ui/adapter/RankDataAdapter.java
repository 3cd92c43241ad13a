package com.mp.subeiwoker.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;

/**
 * Ranking rows. RankActivity gives it no data (its contract has no call), so only its header shows.
 */
public class RankDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RankDataAdapter() {
        super(R.layout.item_rule);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_title, item);
    }
}
