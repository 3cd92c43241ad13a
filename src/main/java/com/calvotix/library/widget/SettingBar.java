/*
 * A frame layout that inflates a two-text row into itself and fills the left and right texts from
 * XML attributes, or later through chained setters.
 */
package com.calvotix.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvotix.base.R;

/**
 * 设置栏：左边标题，右边内容（XML属性 bar_leftText、bar_rightText）
 */
public class SettingBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true adds the row as this view's child, so findViewById
        // below can find both texts.
        LayoutInflater.from(context).inflate(R.layout.lib_widget_setting_bar, this, true);
        mLeftView = findViewById(R.id.lib_tv_bar_left);
        mRightView = findViewById(R.id.lib_tv_bar_right);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        setLeftText(array.getText(R.styleable.SettingBar_bar_leftText));
        setRightText(array.getText(R.styleable.SettingBar_bar_rightText));
        // The styled attributes must be recycled after reading; an absent attribute gives null
        // text.
        array.recycle();
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }
}
