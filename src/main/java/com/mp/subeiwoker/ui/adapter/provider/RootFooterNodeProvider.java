package com.mp.subeiwoker.ui.adapter.provider;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.adapter.node.HeaderNode;
import com.mp.subeiwoker.ui.adapter.node.RootFooterNode;

import javax.validation.constraints.NotNull;

public class RootFooterNodeProvider extends HeaderNodeProvider {

    @Override
    public int getItemViewType() {
        // Headers are 0 and courses 1.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collage_footer;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        if (data == null) {
            return;
        }
        helper.setText(R.id.tv_title, ((RootFooterNode) data).getTitle());
    }

    /**
     * "显示更多..." opens the classify page of the footer's category, as a tap on its header does.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // The footer follows its header's courses, so the nearest header above is its category.
        int parent = position;
        while (!(getAdapter().getItem(parent) instanceof HeaderNode)) {
            parent--;
        }
        super.onClick(helper, view, getAdapter().getItem(parent), parent);
    }
}
