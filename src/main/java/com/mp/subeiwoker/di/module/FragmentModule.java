package com.mp.subeiwoker.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.mp.subeiwoker.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's host activity, read when first asked for; null before the fragment is attached.
     */
    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
