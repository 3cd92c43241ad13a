package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: a line of text that SmartRefreshLayout
 * shows above its content while a refresh runs, with the time of the last refresh unless that is
 * turned off.
 */
public class ClassicsHeader extends TextView {
    private boolean enableLastTime = true;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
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

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        return this;
    }

    /** Called by SmartRefreshLayout when a refresh starts or ends. */
    public void onRefreshStateChanged(boolean refreshing) {
        if (!refreshing) {
            lastTime = new Date();
            return;
        }
        String text = "正在刷新...";
        if (enableLastTime && lastTime != null) {
            text += "\n上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(lastTime);
        }
        setText(text);
    }
}
