package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

/**
 * Part of the RxPermissions stand-in: the headless fragment that asks Android for permissions and
 * hands the combined answer to the waiting subject.
 */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private PublishSubject<Permission> subject;

    void request(String[] permissions, PublishSubject<Permission> subject) {
        // Only one subject is kept, so a second request before the first answer replaces it and
        // the first observer gets nothing; RxPermissions keeps a subject per permission.
        this.subject = subject;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || subject == null) {
            return;
        }
        boolean granted = permissions.length > 0;
        boolean rationale = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        PublishSubject<Permission> waiting = subject;
        subject = null;
        waiting.onNext(new Permission(TextUtils.join(", ", permissions), granted, rationale));
        waiting.onComplete();
    }
}
