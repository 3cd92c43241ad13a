/*
 * Keeps one loading dialog and one hint view per instance and switches between them. showLoading
 * builds the non-cancelable dialog on first use and shows it. showLayout closes that dialog and
 * puts the shared hint view, with its icon above its text, into the container of the given view.
 * showComplete closes the dialog and hides the hint. Both views are created once and reused on
 * later calls.
 */
package com.calvotix.library.component;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.calvotix.base.R;
import com.calvotix.library.basic.BaseDialog;

/**
 * 界面状态管理：加载中对话框，以及盖在内容之上的空数据/错误/自定义提示
 */
public final class StatusManager {

    private BaseDialog mLoadingDialog;
    private View mStatusView;

    /**
     * 显示加载中
     */
    public void showLoading(Activity activity) {
        // The dialog is bound to the activity of the first call, and later calls reuse it even
        // when they pass another activity.
        if (mLoadingDialog == null) {
            mLoadingDialog = new BaseDialog(activity, R.style.lib_DialogTheme);
            mLoadingDialog.setContentView(R.layout.lib_dialog_loading);
            mLoadingDialog.setCancelable(false);
        }
        // Repeated calls while the dialog is showing do not stack dialogs.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 加载完成：关闭加载中并隐藏提示
     */
    public void showComplete() {
        // Does nothing when neither the dialog nor the hint has been created yet.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (mStatusView != null) {
            mStatusView.setVisibility(View.GONE);
        }
    }

    public void showEmpty(View view) {
        showLayout(view, R.drawable.lib_status_empty, R.string.lib_status_empty);
    }

    public void showError(View view) {
        showLayout(view, R.drawable.lib_status_error, R.string.lib_status_error);
    }

    public void showLayout(View view, @DrawableRes int iconRes, @StringRes int textRes) {
        // Resolves both resources with the view's context and delegates to the overload below.
        showLayout(view, ContextCompat.getDrawable(view.getContext(), iconRes), view.getContext().getString(textRes));
    }

    /**
     * The hint takes the place of the given view's content when it is a ViewGroup, otherwise of its
     * parent's: in a column it takes the content's room, elsewhere it is laid over it.
     */
    public void showLayout(View view, Drawable drawable, CharSequence text) {
        // A hint always replaces the loading dialog, so error and empty states need no separate
        // showComplete call.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // When view is not a ViewGroup, its parent is used; a view with no parent leaves group
        // null.
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        if (mStatusView == null) {
            // Inflated once, using group only for its layout parameters, and reused afterwards
            // even for a different group.
            mStatusView = LayoutInflater.from(view.getContext()).inflate(R.layout.lib_widget_status, group, false);
        }
        // The hint is detached from any old parent before it is added, because a view can have
        // only one parent. The index puts it just ahead of the last child: with three children it
        // goes in at 2, and in an empty group at 0.
        if (mStatusView.getParent() != group) {
            if (mStatusView.getParent() != null) {
                ((ViewGroup) mStatusView.getParent()).removeView(mStatusView);
            }
            // In a column the content comes last: the hint goes before it and takes its room.
            group.addView(mStatusView, Math.max(group.getChildCount() - 1, 0),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView textView = mStatusView.findViewById(R.id.lib_tv_status_text);
        textView.setText(text);
        // The icon sits above the text at its intrinsic size, and a null drawable leaves no icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        mStatusView.setVisibility(View.VISIBLE);
        // In a LinearLayout, bringToFront would move the hint to the end of the child order and so
        // after the content. In other groups it raises the hint above the content.
        if (!(group instanceof LinearLayout)) {
            mStatusView.bringToFront();
        }
    }
}
