package com.mp.subeiwoker.ui.adapter.groupindex.listener;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Lets the caller draw group headers itself. rect holds left, top, right, bottom in that order,
 * and position is the index of the item whose header is being drawn.
 */
public interface OnDrawItemDecorationListener {
    /**
     * 绘制组头部
     * @param canvas    {@link Canvas}
     * @param paint     {@link Paint}
     * @param textPaint {@link TextPaint}
     * @param rect      绘制索引下标的头部，rect[0]: left  rect[1]:top rect[2]:right rect[3]:bottom
     * @param position  绘制组名称，position: 绘制索引下标
     */
    void onDrawGroupHeader(Canvas canvas, Paint paint, TextPaint textPaint, int[] rect, int position);

    /**
     * 绘制悬停的组头部
     * @param canvas    {@link Canvas}
     * @param paint     {@link Paint}
     * @param textPaint {@link TextPaint}
     * @param rect      绘制索引下标的头部，rect[0]: left  rect[1]:top rect[2]:right rect[3]:bottom
     * @param position  绘制组名称，position: 绘制索引下标
     */
    void onDrawSuspensionGroupHeader(Canvas canvas, Paint paint, TextPaint textPaint, int[] rect, int position);
}
