/*
 * A plain AppCompatDialog whose constructor passes the context and theme resource straight to the
 * superclass.
 */
package com.calvotix.library.basic;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 对话框基类，由 {@link BaseDialogFragment.Builder} 创建
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
