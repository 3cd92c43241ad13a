/*
 * Shows a titled message with a confirm button and an optional cancel button. The Builder inflates
 * the layout in its constructor, and the setters fill in the texts. A click on either button
 * dismisses the dialog first and then calls the matching OnListener method, if a listener is set.
 */
package com.calvotix.library.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calvotix.base.R;
import com.calvotix.library.basic.BaseDialogFragment;

/**
 * 消息对话框
 */
public final class MessageDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        /**
         * A separator whose visibility is set together with the cancel button's each time
         * setCancel runs.
         */
        private final View mLineView;
        private final TextView mConfirmView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            // The layout must be inflated first so the lookups below find their views.
            setContentView(R.layout.lib_dialog_message);

            mTitleView = findViewById(R.id.lib_tv_message_title);
            mMessageView = findViewById(R.id.lib_tv_message_message);
            mCancelView = findViewById(R.id.lib_tv_message_cancel);
            mLineView = findViewById(R.id.lib_v_message_line);
            mConfirmView = findViewById(R.id.lib_tv_message_confirm);

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /**
         * Null or empty text hides the cancel button and its divider.
         */
        public Builder setCancel(CharSequence text) {
            // The text is set even when it is empty, so a hidden cancel button keeps no stale
            // label.
            mCancelView.setText(text);
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            mCancelView.setVisibility(visibility);
            mLineView.setVisibility(visibility);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Both buttons dismiss the dialog, so a click with no listener simply closes it.
            dismiss();
            if (mListener == null) {
                return;
            }
            // The two buttons are told apart by identity, because this builder is the click
            // listener for both.
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
