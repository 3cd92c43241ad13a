/*
 * Feeds a node tree of course categories into a RecyclerView, with one provider per node kind.
 * getItemType maps each node's class to the view type its provider declares, which picks that
 * row's provider and layout.
 */
package com.mp.subeiwoker.ui.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.mp.subeiwoker.ui.adapter.node.CourseNode;
import com.mp.subeiwoker.ui.adapter.node.HeaderNode;
import com.mp.subeiwoker.ui.adapter.provider.CourseNodeProvider;
import com.mp.subeiwoker.ui.adapter.provider.HeaderNodeProvider;
import com.mp.subeiwoker.ui.adapter.provider.RootFooterNodeProvider;

import java.util.List;

/**
 * Course categories (HeaderNode) with their courses (CourseNode) and a "显示更多..." footer each.
 */
public class CollageDataAdapter extends BaseNodeAdapter {

    public CollageDataAdapter() {
        // Starts empty; rows appear only once a tree is set on it.
        super(null);
        addFullSpanNodeProvider(new HeaderNodeProvider());
        addNodeProvider(new CourseNodeProvider());
        addFooterNodeProvider(new RootFooterNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // These numbers must equal the providers' getItemViewType values. The footer provider
        // returns 2, so any node that is neither a header nor a course, such as a RootFooterNode,
        // gets the footer layout.
        if (node instanceof HeaderNode) {
            return 0;
        } else if (node instanceof CourseNode) {
            return 1;
        }
        return 2;
    }
}
