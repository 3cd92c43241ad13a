package com.mp.subeiwoker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * PIN box: takes a fixed number of digits and draws them as dots in cells split by lines. The
 * listener hears what is typed after each change, so its holder can tell a short PIN from a whole one.
 */
public class PayPwdEditText extends AppCompatEditText {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLength = 6;
    private float mDotRadius;
    private OnTextFinishListener mListener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param bgDrawableRes  background of the whole box
     * @param length         number of digits
     * @param splitLineWidth width of the lines between cells, in dp
     * @param splitLineColor colour resource of those lines
     * @param pwdColor       colour resource of the dots
     * @param pwdSize        size of a dot, in sp
     */
    public void initStyle(int bgDrawableRes, int length, float splitLineWidth, int splitLineColor, int pwdColor, int pwdSize) {
        mLength = length;
        setBackgroundResource(bgDrawableRes);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        mLinePaint.setColor(ContextCompat.getColor(getContext(), splitLineColor));
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth, getResources().getDisplayMetrics()));
        mDotPaint.setColor(ContextCompat.getColor(getContext(), pwdColor));
        mDotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pwdSize, getResources().getDisplayMetrics()) / 4;
        invalidate();
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mListener != null) {
            mListener.onFinish(text.toString());
        }
    }

    /**
     * Draws the cells instead of the text, so the digits are never shown.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) mLength;
        for (int i = 1; i < mLength; i++) {
            canvas.drawLine(cell * i, 0, cell * i, getHeight(), mLinePaint);
        }
        int count = getText() == null ? 0 : getText().length();
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, mDotRadius, mDotPaint);
        }
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
