/*
 * Lays out every item in left-to-right rows and scrolls them vertically; unlike the library, it
 * does not recycle views that are off screen.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): a RecyclerView layout
 * manager that lays its children left to right in rows, starting a new row when the next child
 * does not fit, and scrolls the rows vertically.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    /** Rows run horizontally, the only orientation the app asks for. */
    public static final int HORIZONTAL = 1;

    private int scrollOffset;
    private int contentHeight;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The orientation is ignored, so rows always run horizontally, whereas the library's
         * builder can also set a vertical orientation.
         */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        // Every item is bound and laid out on each pass, whether or not it is on screen.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            if (x + width > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - scrollOffset, x + width, y + height - scrollOffset);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int scrolled = Math.max(-scrollOffset, Math.min(dy, maxOffset - scrollOffset));
        scrollOffset += scrolled;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
