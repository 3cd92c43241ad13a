/*
 * Enables a main view only while a set of text fields meets a condition. The Builder collects the
 * fields, the main view and an optional listener. build() registers the helper as a TextWatcher on
 * each field and evaluates once. After every text change, notifyChanged() recomputes the state,
 * either from the listener or from whether all fields are non-empty, then sets the main view's
 * enabled flag and opacity.
 */
package com.calvotix.library.component;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框监听：按输入内容启用或禁用主按钮
 */
public final class InputTextHelper implements TextWatcher {

    private final List<TextView> mViewSet;
    private final View mMainView;
    private final OnInputTextListener mListener;

    private InputTextHelper(List<TextView> views, View mainView, OnInputTextListener listener) {
        mViewSet = views;
        mMainView = mainView;
        mListener = listener;
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        // Runs once during construction so the main view starts in the right state before any
        // typing, which means setMain must be called before build().
        notifyChanged();
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * Without a listener the main view is enabled once every input has text.
     */
    public void notifyChanged() {
        boolean enabled;
        if (mListener != null) {
            enabled = mListener.onInputChange(this);
        } else {
            // With no fields at all, the loop does nothing and the main view stays enabled.
            enabled = true;
            for (TextView view : mViewSet) {
                if (TextUtils.isEmpty(view.getText())) {
                    enabled = false;
                    break;
                }
            }
        }
        mMainView.setEnabled(enabled);
        // A disabled main view is drawn at half opacity, for example 0.5 instead of 1.
        mMainView.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the finished edit triggers a recount, because the other two callbacks are empty.
        notifyChanged();
    }

    public static final class Builder {

        private final List<TextView> mViewSet = new ArrayList<>();
        private View mMainView;
        private OnInputTextListener mListener;

        public Builder addView(TextView view) {
            mViewSet.add(view);
            return this;
        }

        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        public Builder setListener(OnInputTextListener listener) {
            mListener = listener;
            return this;
        }

        public InputTextHelper build() {
            // The builder's own list is passed on, so views added to the builder after build() are
            // in the helper's list but have no watcher.
            return new InputTextHelper(mViewSet, mMainView, mListener);
        }
    }

    /**
     * 返回true启用主按钮
     */
    public interface OnInputTextListener {
        boolean onInputChange(InputTextHelper helper);
    }
}
