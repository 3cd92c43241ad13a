/*
 * Decorates a linear list in two passes. getItemOffsets reserves the divider's thickness after
 * each item that gets one, and onDraw paints a filled rectangle in the paint's colour into that
 * gap. Both passes ask hasDivider, so the reserved space and the painting agree on which items
 * have a divider.
 */
package com.mp.subeiwoker.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid divider of the given thickness (px) and colour after each item of a linear list: below
 * it for VERTICAL, to its right for HORIZONTAL. drawLast false leaves the last item without one.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is drawn as horizontal.
     */
    private final int mOrientation;
    /**
     * Thickness in px along the list's direction: a height for vertical lists, a width for
     * horizontal ones.
     */
    private final int mDividerHeight;
    private final boolean mDrawLast;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, dividerColor, true);
    }

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, boolean drawLast) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mDrawLast = drawLast;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * True for every item when mDrawLast is set, otherwise only for items before the last.
     * Example: with 5 items and drawLast false, position 4 is not below 4, so it gets none. The
     * parent must have an adapter.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        return mDrawLast || parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts at the child's bottom edge and spans the child's width, filling the gap
                // reserved under it.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerHeight, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerHeight, child.getBottom(), mPaint);
            }
        }
    }
}
