/*
 * Builds a dialog that slides in from the bottom, with a title, two call options and cancel and
 * confirm views. Setters return the builder for chaining, and clicks optionally dismiss the dialog
 * before they reach the listener.
 */
package com.mp.subeiwoker.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.calvotix.library.action.AnimAction;
import com.calvotix.library.basic.BaseDialog;
import com.mp.subeiwoker.R;

public final class CallServerDialog {


    /**
     * Each callback receives the dialog from getDialog() at the time of the click, after any
     * auto-dismiss has already happened.
     */
    public interface OnListener {
        void onCallService(BaseDialog dialog);
        void onCallTechnology(BaseDialog dialog);
    }


    public static final class Builder
            extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {


        /**
         * Defaults to true, so a click on any of the four registered views closes the dialog
         * unless setAutoDismiss(false) is called.
         */
        private boolean mAutoDismiss = true;

        private final TextView mTitleView;

        private final TextView mTvCallServer;
        private final TextView mTvCallJishu;

        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        private OnListener mListener;

        /**
         * All four clickable views are routed to this builder's onClick, which tells them apart by
         * identity.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_call_server);
            setAnimStyle(AnimAction.BOTTOM);

            mTitleView = findViewById(R.id.tv_message_title);
            mTvCallServer = findViewById(R.id.tv_call_server);
            mTvCallJishu = findViewById(R.id.tv_call_jishu);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mLineView = findViewById(R.id.v_message_line);
            mConfirmView = findViewById(R.id.tv_message_confirm);

            mTvCallServer.setOnClickListener(this);
            mTvCallJishu.setOnClickListener(this);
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

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // The divider is shown only for non-empty cancel text; both null and "" hide it, so an
            // empty cancel label leaves no separator beside confirm.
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

        /**
         * With false, clicks still reach the listener, but the dialog stays open until dismissed
         * elsewhere.
         */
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
            return super.create();
        }

        /**
         * When auto-dismiss is on, any registered click closes the dialog first, including the
         * cancel and confirm views. Only the two call views reach the listener: the server view
         * calls onCallService and the other call view calls onCallTechnology.
         */
        @Override
        public void onClick(View v) {
            if (mAutoDismiss) dismiss();
            if (mListener != null) {
                if(v==mTvCallServer) {
                    mListener.onCallService(getDialog());
                }else if(v==mTvCallJishu){
                    mListener.onCallTechnology(getDialog());
                }
            }
        }
    }

}
