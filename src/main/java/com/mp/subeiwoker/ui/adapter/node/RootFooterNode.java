/*
 * A leaf node that only carries the text its footer row shows; getChildNode returning null gives
 * it no children to expand.
 */
package com.mp.subeiwoker.ui.adapter.node;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * The footer row HeaderNode puts after its courses ("显示更多...").
 */
public class RootFooterNode extends BaseNode {

    private String title;

    public RootFooterNode(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
