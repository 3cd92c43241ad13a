/*
 * Shows the about screen. It sets the back button and title, then reads the versionName of the
 * running package from PackageManager and writes it, prefixed with "V", into tv_about_version.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;

/**
 * 关于我们: app name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("关于我们");
        String version = "";
        // If the package lookup fails, version stays empty and the label reads just "V".
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_about_version)).setText("V" + version);
    }

    @Override
    public void onClick(View v) {
    }
}
