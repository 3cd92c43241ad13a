package com.mp.subeiwoker.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing in a grid: half the space (px) on every side of every cell, so neighbouring cells
 * are the whole space apart.
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public RecycleGridDivider(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(mSpace / 2, mSpace / 2, mSpace / 2, mSpace / 2);
    }
}
