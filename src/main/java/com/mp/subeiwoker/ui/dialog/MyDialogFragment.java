package com.mp.subeiwoker.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.calvotix.library.basic.BaseDialogFragment;

/**
 * The app's name for the library's BaseDialogFragment: its Builder is the library builder as is.
 */
public class MyDialogFragment extends BaseDialogFragment {

    public static class Builder<B extends Builder> extends BaseDialogFragment.Builder<B> {

        public Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}
