/*
 * Language picker. Each of the three buttons asks LanguagesManager either to follow the system
 * locale or to force Chinese or English. When the manager call returns true, the app restarts at
 * MainActivity in a fresh task, so screens built under the old language are dropped.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.language.LanguagesManager;
import com.mp.subeiwoker.R;

import java.util.Locale;

public class MultiLanguagesActivity extends BaseActivity {

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(R.string.multi_languages);

        LanguagesManager.getAppLanguage(mContext);
    }

    @OnClick({R.id.sb_auto, R.id.sb_chinese, R.id.sb_english})
    @Override
    public void onClick(View v) {
        // Stays false for any other view id, so nothing restarts.
        boolean flag = false;
        switch (v.getId()) {
            case R.id.sb_auto:
                flag = LanguagesManager.setSystemLanguage(this);
                break;
            case R.id.sb_chinese:
                //中文
                flag = LanguagesManager.setAppLanguage(this, Locale.CHINA);
                break;
            case R.id.sb_english:
                //英语
                flag = LanguagesManager.setAppLanguage(this, Locale.ENGLISH);
                break;

        }
        // The restart happens only when the chosen LanguagesManager call returned true.
        if (flag) {
            Intent intent = new Intent(this, MainActivity.class);
            // 清空以前的任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // A fade animation replaces the default transition for the restart.
            this.overridePendingTransition(R.anim.activity_alpha_in,
                    R.anim.activity_alpha_out);
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mutilanguages;
    }
}
