/*
 * Builds a bottom-animated confirmation dialog whose message has two tappable links, each opening
 * an in-app web page. The Builder constructor inflates the layout, looks up its views and installs
 * the linked message. The chained setters then replace the title, message and button texts.
 * create() refuses an empty message. Either button goes through onClick, which dismisses the
 * dialog first if auto-dismiss is on and then tells the OnListener which button was pressed.
 */
package com.mp.subeiwoker.ui.dialog;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.calvotix.library.action.AnimAction;
import com.calvotix.library.basic.BaseDialog;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.utils.JumpUtil;

public final class Message4RichTextDialog {

    /**
     * Fluent builder over MyDialogFragment.Builder, and also the click listener for both buttons.
     */
    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        private OnListener mListener;
        /**
         * Defaults to true, so a button tap dismisses the dialog before the listener runs unless
         * setAutoDismiss(false) was called.
         */
        private boolean mAutoDismiss = true;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_message_4_richtext);
            setAnimStyle(AnimAction.BOTTOM);

            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mLineView = findViewById(R.id.v_message_line);
            mConfirmView = findViewById(R.id.tv_message_confirm);

            // The two protocol links sit at fixed character ranges of the message text
            SpannableStringBuilder spannable = new SpannableStringBuilder(getString(R.string.protocol_and_permision));
            // End offsets are exclusive, so this link covers characters 53 to 66 and the next
            // covers 68 to 81. The protocol string must have at least 82 characters, or setSpan
            // throws IndexOutOfBoundsException.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    JumpUtil.goToWebPageActivity(getContext(), "用户协议", "http://www.app-site.example/user_protocol.html");
                }
            }, 53, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    JumpUtil.goToWebPageActivity(getContext(), "隐私协议", "http://www.app-site.example/private_agreement.html");
                }
            }, 68, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mMessageView.setText(spannable);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans,
            // and the links would not respond.
            mMessageView.setMovementMethod(LinkMovementMethod.getInstance());

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        /**
         * Replaces the constructor's linked text, so a plain String passed here shows no links.
         */
        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }


        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // The divider is shown only for non-empty cancel text. For example, setCancel("") or
            // setCancel(null) hides it.
            mLineView.setVisibility(text != null && !"".equals(text.toString()) ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // Checks for empty text, not null. It throws only if the message was replaced with
            // empty text, because the constructor always installs a non-empty spannable.
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Dismissal is requested before the callback, so the listener is notified after the
            // dialog has started closing.
            if (mAutoDismiss) {
                dismiss();
            }

            if (mListener == null) {
                return;
            }

            // Compares by view identity, so a click from any other view reaches no callback.
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * Receives the dialog on which the button was tapped.
     */
    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);

    }

}
