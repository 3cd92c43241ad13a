package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions): asks Android's
 * runtime permissions. When all are already granted the answer comes at once; otherwise a
 * headless fragment asks the system and the answer comes when the user has replied.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        context = fragment.requireContext();
        fragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            return Observable.just(new Permission(TextUtils.join(", ", permissions), true, false));
        }
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        // The request is made when this method is called, not on subscription as in RxPermissions,
        // and the subject passes the answer only to observers subscribed before it arrives.
        PublishSubject<Permission> subject = PublishSubject.create();
        fragment.request(permissions, subject);
        return subject;
    }
}
