package com.mp.subeiwoker.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Classify;

/**
 * Chosen service categories as chips; the chip's R.id.more is the child click that removes it.
 */
public class ServiceClassifySAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    public ServiceClassifySAdapter() {
        super(R.layout.item_service_classify);
        addChildClickViewIds(R.id.more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Classify item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
