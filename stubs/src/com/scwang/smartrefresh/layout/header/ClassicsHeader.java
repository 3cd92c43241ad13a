package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: a line of text that SmartRefreshLayout
 * shows above its content while a refresh runs.
 */
public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("正在刷新...");
    }

    /** The header is laid above the content and does not move with a pull, whatever the style. */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    public ClassicsHeader setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public ClassicsHeader setAccentColorId(int colorId) {
        setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    /** The app turns the time of the last refresh off, so the header never shows it. */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        return this;
    }
}
