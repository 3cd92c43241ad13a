/*
 * Asks for a payment password and finishes as soon as enough characters have been typed. The
 * Builder watches the password field. afterTextChanged does nothing until the text reaches
 * PASSWORD_LENGTH, then it dismisses the dialog and passes the text to onCompleted. create() is
 * overridden so the keyboard opens with the dialog. The cancel view reports onCancel and the
 * forget view reports onForget.
 */
package com.calvotix.library.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calvotix.base.R;
import com.calvotix.library.basic.BaseDialog;
import com.calvotix.library.basic.BaseDialogFragment;

/**
 * 支付密码对话框：输入满6位数字即完成
 */
public final class PayPasswordDialog {

    /**
     * Shared by every builder; afterTextChanged treats any text of this length or longer as
     * complete.
     */
    private static final int PASSWORD_LENGTH = 6;

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener, TextWatcher {

        private final TextView mTitleView;
        private final TextView mMoneyView;
        private final EditText mPasswordView;
        private final TextView mCancelView;
        private final TextView mForgetView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.lib_dialog_pay_password);

            mTitleView = findViewById(R.id.lib_tv_pay_title);
            mMoneyView = findViewById(R.id.lib_tv_pay_money);
            mPasswordView = findViewById(R.id.lib_et_pay_password);
            mCancelView = findViewById(R.id.lib_tv_pay_cancel);
            mForgetView = findViewById(R.id.lib_tv_pay_forget);

            // The builder is the field's TextWatcher, so every edit reaches afterTextChanged
            // below.
            mPasswordView.addTextChangedListener(this);
            mCancelView.setOnClickListener(this);
            mForgetView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMoney(CharSequence money) {
            // The amount is passed as the format argument of the lib_pay_money string resource.
            mMoneyView.setText(getContext().getString(R.string.lib_pay_money, money));
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // super.create() builds and configures the window first, and the soft-input mode is
            // then added on top. Because show() calls create(), this override also applies when
            // the dialog is shown.
            BaseDialog dialog = super.create();
            // The soft keyboard comes up with the dialog, ready for the password.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            return dialog;
        }

        @Override
        public void onClick(View v) {
            // Cancel closes the dialog; forgetting leaves it open.
            if (v == mCancelView) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            } else if (mListener != null) {
                mListener.onForget(getDialog());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, five characters return here. The sixth passes, closes the dialog and
            // hands the text over as typed.
            if (s.length() < PASSWORD_LENGTH) {
                return;
            }
            dismiss();
            if (mListener != null) {
                // toString() copies the text into an immutable String, so later edits do not
                // change what the listener received.
                mListener.onCompleted(getDialog(), s.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public interface OnListener {

        void onCompleted(BaseDialog dialog, String password);

        void onCancel(BaseDialog dialog);

        void onForget(BaseDialog dialog);
    }
}
