/*
 * Builds a dialog from an inflated layout and shows it through a DialogFragment, so the dialog is
 * attached to the activity's fragment manager. A Builder subclass inflates its layout in its
 * constructor, looks up views with findViewById and chains setters. show() then calls create() to
 * configure the BaseDialog window, hands the builder to a fresh BaseDialogFragment and shows it.
 * onCreateDialog returns the dialog that was already built. The builder and the fragment point at
 * each other, so the builder's dismiss() closes the fragment that show() created.
 */
package com.calvotix.library.basic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calvotix.base.R;
import com.calvotix.library.action.AnimAction;

/**
 * 对话框Fragment基类：对话框由Builder创建，交给DialogFragment显示，以跟随Activity的生命周期
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Set only by Builder.show() before the fragment is shown, so an instance the system recreates
     * has none.
     */
    private Builder mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (e.g. after rotation) the builder is gone, so the dialog closes.
        if (mBuilder == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the dialog that create() built during show(), with its content view and window
        // settings already applied, so nothing is inflated here.
        return mBuilder.getDialog();
    }

    /**
     * 对话框构建器，B为子类自身的类型，以便链式调用
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        /**
         * A single handler on the main looper, shared by every builder, so tasks passed to
         * postDelayed run on the UI thread.
         */
        private static final Handler HANDLER = new Handler(Looper.getMainLooper());

        private final FragmentActivity mActivity;
        private View mContentView;
        private BaseDialog mDialog;
        /**
         * Null until show() runs, so dismiss() does nothing before then.
         */
        private BaseDialogFragment mDialogFragment;

        /**
         * The defaults are cancelable, the default animation, centred, and a height that wraps the
         * content.
         */
        private boolean mCancelable = true;
        private int mAnimStyle = AnimAction.DEFAULT;
        private int mGravity = Gravity.CENTER;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflated against a throwaway FrameLayout with attachToRoot false, so the root's
            // layout attributes are read without attaching it. This must run before findViewById,
            // which searches mContentView.
            mContentView = LayoutInflater.from(mActivity).inflate(layoutId, new FrameLayout(mActivity), false);
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        /**
         * Dialogs at the top or bottom edge span the whole screen width.
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        public String getString(@StringRes int id) {
            return mActivity.getString(id);
        }

        public Context getContext() {
            return mActivity;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public DialogFragment getDialogFragment() {
            return mDialogFragment;
        }

        /**
         * Returns false when the message could not be queued, as Handler.postDelayed does.
         */
        public boolean postDelayed(Runnable r, long delayMillis) {
            return HANDLER.postDelayed(r, delayMillis);
        }

        /**
         * 创建对话框
         */
        public BaseDialog create() {
            // Each call builds a new dialog and overwrites mDialog, reusing the content view from
            // setContentView.
            mDialog = new BaseDialog(mActivity, R.style.lib_DialogTheme);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            Window window = mDialog.getWindow();
            window.setWindowAnimations(mAnimStyle);
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the vertical bits of the gravity decide the width. For example, BOTTOM | START
            // masks to BOTTOM and gives MATCH_PARENT, while CENTER masks to CENTER_VERTICAL and
            // gives WRAP_CONTENT.
            int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
            params.width = vertical == Gravity.TOP || vertical == Gravity.BOTTOM
                    ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            // The value from setHeight, either in pixels or as a LayoutParams constant such as
            // WRAP_CONTENT.
            params.height = mHeight;
            params.gravity = mGravity;
            window.setAttributes(params);
            return mDialog;
        }

        /**
         * 创建并显示对话框
         */
        public BaseDialog show() {
            create();
            // A new fragment is made for each show(). The builder is handed over through a field
            // rather than through arguments, which is why a recreated fragment finds mBuilder
            // null.
            mDialogFragment = new BaseDialogFragment();
            mDialogFragment.mBuilder = this;
            // Once the fragment shows the dialog, the fragment's cancelable flag governs
            // back-press and outside-touch cancelling, so it is set to match the builder.
            mDialogFragment.setCancelable(mCancelable);
            // The builder's class name serves as the fragment tag.
            mDialogFragment.show(mActivity.getSupportFragmentManager(), getClass().getName());
            return mDialog;
        }

        /**
         * Dismissing while allowing state loss lets this run after the activity has saved its
         * state, for example from a task queued with postDelayed.
         */
        public void dismiss() {
            if (mDialogFragment != null) {
                mDialogFragment.dismissAllowingStateLoss();
            }
        }
    }
}
