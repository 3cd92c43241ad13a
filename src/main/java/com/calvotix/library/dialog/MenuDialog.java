/*
 * Shows a list of choices in a dialog at the bottom edge, which is full width because of its
 * bottom gravity, using the AnimAction.BOTTOM animation style. setList backs an ArrayAdapter with
 * the caller's items. A tap on an item or on cancel dismisses the dialog, then reports either the
 * position and item or the cancel to OnListener, if one is set.
 */
package com.calvotix.library.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calvotix.base.R;
import com.calvotix.library.action.AnimAction;
import com.calvotix.library.basic.BaseDialogFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 菜单选择对话框（底部弹出）
 */
public final class MenuDialog {

    @SuppressWarnings("unchecked")
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener, AdapterView.OnItemClickListener {

        private final TextView mTitleView;
        private final ListView mListView;
        private final TextView mCancelView;

        /**
         * Kept alongside the adapter so a tap can return the original item object rather than its
         * displayed text.
         */
        private List<?> mList;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.lib_dialog_menu);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.BOTTOM);

            mTitleView = findViewById(R.id.lib_tv_menu_title);
            mListView = findViewById(R.id.lib_lv_menu_list);
            mCancelView = findViewById(R.id.lib_tv_menu_cancel);

            mListView.setOnItemClickListener(this);
            mCancelView.setOnClickListener(this);
        }

        public Builder setTitleText(CharSequence text) {
            mTitleView.setText(text);
            mTitleView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setList(String... items) {
            // Arrays.asList wraps the array without copying it, so later writes to the array show
            // through the list.
            return setList(Arrays.asList(items));
        }

        public Builder setList(List<?> list) {
            mList = list;
            // ArrayAdapter displays each item's toString() in the lib_item_menu layout, whose root
            // it expects to be a TextView.
            mListView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.lib_item_menu, list));
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The dialog is dismissed before the listener is called, so the listener sees a dialog
            // that is already closing.
            dismiss();
            if (mListener != null) {
                // The position indexes mList, which is in the same order as the adapter's rows.
                mListener.onSelected(getDialog(), position, mList.get(position));
            }
        }

        @Override
        public void onClick(View v) {
            // The cancel view is the only view registered for clicks, so every click that reaches
            // here is a cancel.
            dismiss();
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener<T> {

        void onSelected(Dialog dialog, int position, T item);

        void onCancel(Dialog dialog);
    }
}
