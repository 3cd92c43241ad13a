/*
 * A view flipper that builds one single-line text view per notice and, when there is more than
 * one, cycles through them using the library's in and out animations.
 */
package com.calvotix.library.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvotix.base.R;

import java.util.List;

/**
 * 竖向滚动的公告栏：每3秒切换到下一条
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(context, R.anim.lib_marquee_in);
        setOutAnimation(context, R.anim.lib_marquee_out);
    }

    /**
     * 显示公告列表，多于一条时开始滚动
     */
    public void startWithList(List<String> notices) {
        // Stopping and clearing first lets a new list replace the old one. A list of one stays
        // still, and an empty list leaves the view blank.
        stopFlipping();
        removeAllViews();
        for (String notice : notices) {
            TextView textView = new TextView(getContext());
            textView.setText(notice);
            textView.setSingleLine();
            // Long notices are cut with an ellipsis at the end.
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
