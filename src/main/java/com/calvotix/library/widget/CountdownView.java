/*
 * A text view that, once started, disables itself and rewrites its text every second by posting
 * itself as a Runnable, until the count reaches zero and stop restores the text saved at start.
 * start, run and stop share the saved text and the current second, and detaching removes any
 * pending tick.
 */
package com.calvotix.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvotix.base.R;

/**
 * 验证码倒计时按钮：start() 后禁用并每秒显示剩余秒数，结束后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECOND = 60;

    private CharSequence mRecordText;
    private int mCurrentSecond;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        mRecordText = getText();
        mCurrentSecond = TOTAL_SECOND;
        setEnabled(false);
        run();
    }

    /**
     * 结束倒计时
     */
    public void stop() {
        removeCallbacks(this);
        setText(mRecordText);
        setEnabled(true);
    }

    @Override
    public void run() {
        // The text counts 60 down to 1; the tick after 1 finds 0 and stops.
        if (mCurrentSecond == 0) {
            stop();
            return;
        }
        setText(getContext().getString(R.string.lib_countdown, mCurrentSecond--));
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
