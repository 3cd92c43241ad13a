package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Umeng social SDK's WXCallbackActivity, the screen WeChat calls back into after a
 * sign-in. The stand-in UMShareAPI starts no WeChat sign-in, so nothing waits for the answer: the
 * screen closes at once.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
