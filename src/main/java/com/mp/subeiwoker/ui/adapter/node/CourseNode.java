/*
 * Leaf tree node that wraps one Course for the node-based list adapter.
 */
package com.mp.subeiwoker.ui.adapter.node;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.mp.subeiwoker.entity.Course;

import java.util.List;

public class CourseNode extends BaseNode {

    private Course mCourse;

    public CourseNode(Course course) {
        mCourse = course;
    }

    public Course getCourse() {
        return mCourse;
    }

    public void setCourse(Course course) {
        mCourse = course;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks the node as a leaf, so the adapter has no children to expand under
        // it.
        return null;
    }
}
