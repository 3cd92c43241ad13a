/*
 * Binds HeaderNode group rows to the collage header layout, showing the collage type as the bar's
 * left text. A tap opens the classify page at the index that type has in the array_collage string
 * array.
 */
package com.mp.subeiwoker.ui.adapter.provider;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.adapter.node.HeaderNode;
import com.mp.subeiwoker.utils.JumpUtil;

import java.util.Arrays;
import java.util.List;

import javax.validation.constraints.NotNull;

public class HeaderNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 0, distinct from the course provider's 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_section_collage_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        if (data == null) {
            return;
        }
        HeaderNode entity = (HeaderNode) data;
        SettingBar settingBar = helper.getView(R.id.text);
        settingBar.setLeftText(entity.getCollage().getType());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        HeaderNode entity = (HeaderNode) data;
        // The type is matched against the array entries by exact string equality. If the array is
        // ["A","B"] and the type is "B", index 1 is passed on; with no match nothing opens.
        List<String> list = Arrays.asList(getContext().getResources().getStringArray(R.array.array_collage));
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(entity.getCollage().getType())) {
                JumpUtil.goToCollageClassifyActivity(getContext(), i);
                break;
            }
        }
    }
}
