/*
 * Connects OfferRecordFragment's list field to the view with id rvBaseRecycler inside a given
 * root, and releases it again. The constructor throws if that view is missing or is not a
 * RecyclerView. unbind nulls the field and the stored target, so a second call throws.
 */
package com.mp.subeiwoker.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class OfferRecordFragment_ViewBinding implements Unbinder {
    private OfferRecordFragment target;

    @UiThread
    public OfferRecordFragment_ViewBinding(OfferRecordFragment target, View source) {
        this.target = target;

        target.orderRecycleView = Utils.findRequiredViewAsType(source, R.id.rvBaseRecycler, "field 'orderRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.orderRecycleView = null;
    }
}
