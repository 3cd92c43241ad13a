/*
 * A switch that passes the platform's check-change callback on to its own listener type and can
 * set the state without notifying, through a flag that the callback reads.
 */
package com.calvotix.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮：点击切换，并通知 {@link OnCheckedChangeListener}
 */
public class SwitchButton extends SwitchCompat {

    private OnCheckedChangeListener mListener;
    private boolean mNotify = true;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener((button, isChecked) -> {
            if (mNotify && mListener != null) {
                mListener.onCheckedChanged(this, isChecked);
            }
        });
    }

    /**
     * @param notify false 时不通知监听器（用于显示已保存的状态）
     */
    public void setChecked(boolean checked, boolean notify) {
        // The flag is false only for this call, because the callback fires synchronously inside
        // setChecked when the state changes; afterwards it goes back to true.
        mNotify = notify;
        setChecked(checked);
        mNotify = true;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }
}
