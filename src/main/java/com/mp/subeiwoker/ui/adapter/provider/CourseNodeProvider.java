/*
 * Binds CourseNode rows to the collage content layout, showing the course's first image with
 * rounded corners and its title. A tap opens the course's rich-text page, passing the course title
 * and id.
 */
package com.mp.subeiwoker.ui.adapter.provider;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.base.Splitter;
import com.calvotix.library.image.ImageLoader;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.RichTextEnum;
import com.mp.subeiwoker.ui.adapter.node.CourseNode;
import com.mp.subeiwoker.utils.JumpUtil;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CourseNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 1 must differ from the header provider's 0 so the two row kinds never share a
        // provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_section_collage_content;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        if (data == null) {
            return;
        }
        CourseNode courseNode = (CourseNode) data;
        // Images arrive as one comma-separated string; for "a.jpg,b.jpg" the list is [a.jpg,
        // b.jpg] and only a.jpg is loaded into the row.
        List<String> listImages = Splitter.on(",").splitToList(courseNode.getCourse().getImages());
        ImageLoader.with(getContext()).load(listImages.get(0)).circle(8).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, courseNode.getCourse().getTitle());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        if (data == null) {
            return;
        }
        CourseNode courseNode = (CourseNode) data;
        // The numeric course id becomes a string by concatenation with an empty string, and is
        // passed with the title and the collage page code.
        JumpUtil.goToRichPageActivity(getContext(), courseNode.getCourse().getTitle(), RichTextEnum.TEXT_COLLAGE.code, "" + courseNode.getCourse().getId());
    }

}
