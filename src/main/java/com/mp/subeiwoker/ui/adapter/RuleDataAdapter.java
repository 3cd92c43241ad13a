package com.mp.subeiwoker.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Rule;

/**
 * One row per rule or help entry, showing its title. The content opens on tap (see the screens).
 */
public class RuleDataAdapter extends BaseQuickAdapter<Rule, BaseViewHolder> {

    public RuleDataAdapter() {
        super(R.layout.item_rule);
    }

    @Override
    protected void convert(BaseViewHolder holder, Rule item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
