/*
 * Shows a title-less dialog with two buttons and passes each tap to one listener. The recollect
 * button calls onRecollect, and any other clicked view calls onReturn. Taps do nothing until
 * setDialogListener has been called, and the dialog never dismisses itself.
 */
package com.mp.subeiwoker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.mp.subeiwoker.R;

/**
 * Told to the user when face collection timed out: collect again, or leave.
 */
public class TimeoutDialog extends Dialog implements View.OnClickListener {

    private OnTimeoutDialogClickListener mListener;

    public TimeoutDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android throws if the window feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.model_dialog_timeout);
        findViewById(R.id.model_btn_recollect).setOnClickListener(this);
        findViewById(R.id.model_btn_return).setOnClickListener(this);
    }

    public void setDialogListener(OnTimeoutDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener both buttons are inert, and the dialog stays open.
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.model_btn_recollect) {
            mListener.onRecollect();
        } else {
            mListener.onReturn();
        }
    }

    public interface OnTimeoutDialogClickListener {
        void onRecollect();

        void onReturn();
    }
}
