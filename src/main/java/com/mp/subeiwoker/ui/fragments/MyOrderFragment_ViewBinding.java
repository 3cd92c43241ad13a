/*
 * Connects MyOrderFragment's list field to the view with id recycle_view inside a given root view,
 * and clears that link again. The constructor throws if the view is missing or is not a
 * RecyclerView. unbind nulls the field and the stored target.
 */
package com.mp.subeiwoker.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
    private MyOrderFragment target;

    @UiThread
    public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
        this.target = target;

        target.orderRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'orderRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind throw instead of running again.
        this.target = null;

        target.orderRecycleView = null;
    }
}
