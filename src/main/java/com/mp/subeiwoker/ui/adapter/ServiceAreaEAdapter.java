/*
 * Each district row puts its streets into a nested chips list, with a new adapter on every bind. A
 * street tap is turned into the pair of district position and street position before it reaches
 * the screen's listener. Removal taps on R.id.more go instead through the adapter's usual
 * child-click listener.
 */
package com.mp.subeiwoker.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.ServiceAreaEntity;

/**
 * Service districts, each with its streets as chips. R.id.more is the child click that removes the
 * district; a tap on a street reports (district position, street position) to the
 * OnChildItemClickListener.
 */
public class ServiceAreaEAdapter extends BaseQuickAdapter<ServiceAreaEntity, BaseViewHolder> {

    public interface OnChildItemClickListener {
        /**
         * position is the district's index in this adapter; streetPosition is the index in that
         * district's street list.
         */
        void onChildClick(Context context, int position, int streetPosition);
    }

    private OnChildItemClickListener mListener;

    public ServiceAreaEAdapter() {
        super(R.layout.item_service_area);
        addChildClickViewIds(R.id.more);
    }

    public void setOnItemButtonClickListener(OnChildItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceAreaEntity item) {
        holder.setText(R.id.tv_area, item.getArea().getName());
        RecyclerView streetView = holder.getView(R.id.rv_street);
        streetView.setLayoutManager(ChipsLayoutManager.newBuilder(getContext())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build());
        // The district's own street list is the nested adapter's data.
        BaseQuickAdapter<Area, BaseViewHolder> streetAdapter = new BaseQuickAdapter<Area, BaseViewHolder>(R.layout.item_service_street, item.getStreetList()) {
            @Override
            protected void convert(@NonNull BaseViewHolder streetHolder, Area street) {
                streetHolder.setText(R.id.tv_street, street.getName());
            }
        };
        streetAdapter.setOnItemClickListener((adapter, view, streetPosition) -> {
            if (mListener != null) {
                // The district's position is looked up when the tap happens, not at bind, so it
                // stays correct after districts above it are removed.
                mListener.onChildClick(getContext(), getItemPosition(item), streetPosition);
            }
        });
        streetView.setAdapter(streetAdapter);
    }
}
