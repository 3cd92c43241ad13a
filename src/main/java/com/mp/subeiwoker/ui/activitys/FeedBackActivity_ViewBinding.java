/*
 * Connects FeedBackActivity's content field and commit button through ButterKnife. The constructor
 * finds the field by id and attaches a debouncing listener that forwards clicks to onClick. unbind
 * clears both and works only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View view7f0900a4;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.mEtvContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtvContent'", EditText.class);
        // The commit button is bound only for its click, so it is kept in view7f0900a4 for unbind
        // rather than assigned to a field.
        view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind throws because the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtvContent = null;

        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
    }
}
