/*
 * Expandable group node holding one Collage and its child nodes, and supplying a footer node that
 * reads "显示更多...".
 */
package com.mp.subeiwoker.ui.adapter.node;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;
import com.mp.subeiwoker.entity.Collage;

import java.util.List;

public class HeaderNode extends BaseNode implements NodeFooterImp {


    private List<BaseNode> chilNode;
    private Collage collage;

    public HeaderNode(List<BaseNode> chilNode, Collage collage) {
        this.chilNode = chilNode;
        this.collage = collage;
    }

    public Collage getCollage() {
        return collage;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return chilNode;
    }

    @Nullable
    @Override
    public BaseNode getFooterNode() {
        // A new footer node is built on each call rather than kept in a field.
        return new RootFooterNode("显示更多...");
    }
}
