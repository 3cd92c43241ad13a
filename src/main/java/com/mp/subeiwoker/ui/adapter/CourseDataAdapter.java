/*
 * Shows each Course as a title and a rounded thumbnail. Only the first entry of the
 * comma-separated images string is used as the picture.
 */
package com.mp.subeiwoker.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.base.Splitter;
import com.calvotix.library.image.ImageLoader;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Course;

import java.util.List;

public class CourseDataAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {
    public CourseDataAdapter() {
        super(R.layout.item_section_collage_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {

        // For a value without a comma, such as "a.jpg", the list holds that single string, so
        // index 0 is the whole value.
        List<String> strings = Splitter.on(",").splitToList(item.getImages());
        ImageLoader.with(getContext()).load(strings.get(0)).circle(8).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
