/*
 * Lets the user pick a year, month, day and hour on four number pickers and reports the choice
 * through OnListener. The constructor inflates the layout, sets each range, preselects the current
 * date and hour, and wires the listeners. Changes to the year or month call updateDays so the day
 * picker's maximum fits the chosen month. A click on confirm or cancel dismisses the dialog first
 * and then tells the listener.
 */
package com.calvotix.library.dialog;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calvotix.base.R;
import com.calvotix.library.basic.BaseDialog;
import com.calvotix.library.basic.BaseDialogFragment;

import java.util.Calendar;

/**
 * 日期+小时选择对话框，默认选中当前时间
 */
public final class DateWithHourDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener, NumberPicker.OnValueChangeListener {

        private final TextView mTitleView;
        private final NumberPicker mYearView;
        private final NumberPicker mMonthView;
        private final NumberPicker mDayView;
        private final NumberPicker mHourView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            // Must run before the findViewById calls, which search the inflated content view.
            setContentView(R.layout.lib_dialog_date_hour);

            mTitleView = findViewById(R.id.lib_tv_date_title);
            mYearView = findViewById(R.id.lib_np_date_year);
            mMonthView = findViewById(R.id.lib_np_date_month);
            mDayView = findViewById(R.id.lib_np_date_day);
            mHourView = findViewById(R.id.lib_np_date_hour);
            mCancelView = findViewById(R.id.lib_tv_date_cancel);
            mConfirmView = findViewById(R.id.lib_tv_date_confirm);

            // This year and the next; months are 1-based.
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            mYearView.setMinValue(year);
            // The year range spans exactly two values, for example this year and the one after it.
            mYearView.setMaxValue(year + 1);
            mMonthView.setMinValue(1);
            mMonthView.setMaxValue(12);
            mDayView.setMinValue(1);
            mHourView.setMinValue(0);
            mHourView.setMaxValue(23);
            mYearView.setValue(year);
            // The month is set before updateDays so the day maximum matches the current month.
            // Only then is today's day set, so for example the 31st fits a 31-day range.
            mMonthView.setValue(now.get(Calendar.MONTH) + 1);
            updateDays();
            mDayView.setValue(now.get(Calendar.DAY_OF_MONTH));
            // HOUR_OF_DAY is 0 to 23, which matches the hour picker's range.
            mHourView.setValue(now.get(Calendar.HOUR_OF_DAY));

            // Only the year and month pickers are watched, because those are the only values that
            // change the day range.
            mYearView.setOnValueChangedListener(this);
            mMonthView.setOnValueChangedListener(this);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * The day range follows the chosen year and month (28 to 31 days).
         */
        private void updateDays() {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields, so only the year, the month and day 1 are
            // set. getActualMaximum then gives, for example, 29 for February of a leap year and 30
            // for April.
            calendar.clear();
            // The picker's 1-based month is turned back into Calendar's 0-based month.
            calendar.set(mYearView.getValue(), mMonthView.getValue() - 1, 1);
            // If the new maximum is below the current day, NumberPicker moves the day down to it;
            // for example, 31 becomes 30 when switching to April.
            mDayView.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            updateDays();
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the listener runs. getDialog() still returns it
            // because the builder keeps the reference.
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                // Passes the four values as the pickers show them, with the month 1-based.
                mListener.onSelected(getDialog(), mYearView.getValue(), mMonthView.getValue(),
                        mDayView.getValue(), mHourView.getValue());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * @param month 月（从1开始）
         */
        void onSelected(BaseDialog dialog, int year, int month, int day, int hour);

        void onCancel(BaseDialog dialog);
    }
}
