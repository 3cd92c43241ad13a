package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;

/**
 * Shows the page of the "url" extra under the "title" extra (JumpUtil.goToWebPageActivity).
 */
public class WebPageActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_web_page;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // Links open inside this page instead of the system browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
    }
}
