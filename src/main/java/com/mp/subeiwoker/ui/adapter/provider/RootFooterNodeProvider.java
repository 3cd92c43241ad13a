package com.mp.subeiwoker.ui.adapter.provider;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.adapter.node.HeaderNode;
import com.mp.subeiwoker.ui.adapter.node.RootFooterNode;
import com.mp.subeiwoker.utils.JumpUtil;

import java.util.Arrays;
import java.util.List;

import javax.validation.constraints.NotNull;

public class RootFooterNodeProvider extends BaseNodeProvider {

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
        while (parent >= 0 && !(getAdapter().getItem(parent) instanceof HeaderNode)) {
            parent--;
        }
        if (parent < 0) {
            return;
        }
        HeaderNode entity = (HeaderNode) getAdapter().getItem(parent);
        List<String> list = Arrays.asList(getContext().getResources().getStringArray(R.array.array_collage));
        int index = list.indexOf(entity.getCollage().getType());
        if (index >= 0) {
            JumpUtil.goToCollageClassifyActivity(getContext(), index);
        }
    }
}
