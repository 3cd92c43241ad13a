/*
 * Shows each first-level category with a three-column grid of check boxes for its children, and
 * records every toggle in one map shared by all rows. The map is keyed by positions captured at
 * bind, not by Classify objects. It is the only place the checked state is kept, so a rebound box
 * reads its state back from it.
 */
package com.mp.subeiwoker.ui.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Classify;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * First-level service categories, each with its second-level ones as check boxes. getSelectedMap
 * holds, per group position, the positions of the checked children.
 */
public class ServiceChooseAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    private final Map<Integer, Set<Integer>> mSelectedMap = new HashMap<>();

    public ServiceChooseAdapter() {
        super(R.layout.item_service_choose);
    }

    /**
     * Returns the live map, not a copy. A key can map to an empty set once all its children are
     * unchecked, so test the set, not just the key.
     */
    public Map<Integer, Set<Integer>> getSelectedMap() {
        return mSelectedMap;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Classify item) {
        holder.setText(R.id.tv_title, item.getTitle());
        int groupPosition = getItemPosition(item);
        RecyclerView childView = holder.getView(R.id.rv_child);
        childView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        childView.setAdapter(new BaseQuickAdapter<Classify, BaseViewHolder>(R.layout.item_service_choose_child, item.getChildClassify()) {
            @Override
            protected void convert(@NonNull BaseViewHolder childHolder, Classify child) {
                // Inside the nested adapter this is its own getItemPosition, giving the child's
                // index within the group.
                int childPosition = getItemPosition(child);
                CheckBox checkBox = childHolder.getView(R.id.cb_child);
                // Detached first, so restoring a recycled box's state does not fire the listener
                // of the child it showed before and write into that child's entry.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setText(child.getTitle());
                checkBox.setChecked(mSelectedMap.containsKey(groupPosition)
                        && mSelectedMap.get(groupPosition).contains(childPosition));
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // A group's set is created on the first toggle in that group.
                    if (!mSelectedMap.containsKey(groupPosition)) {
                        mSelectedMap.put(groupPosition, new HashSet<>());
                    }
                    if (isChecked) {
                        mSelectedMap.get(groupPosition).add(childPosition);
                    } else {
                        mSelectedMap.get(groupPosition).remove(childPosition);
                    }
                });
            }
        });
    }
}
