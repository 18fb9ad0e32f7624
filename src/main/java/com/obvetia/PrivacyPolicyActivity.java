/*
 * Shows the privacy policy page in a WebView created in code and inserted into a layout container,
 * then releases the WebView when the activity is destroyed.
 */
package com.obvetia;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class PrivacyPolicyActivity extends Activity {
    private WebView webView;
    private FrameLayout container;

    private void initWebView() {
        container = findViewById(R.id.web_view_container);
        // The WebView uses the application context and fills the container; setting a
        // WebViewClient keeps link navigation inside this WebView.
        webView = new WebView(getApplicationContext());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webView.setWebViewClient(new WebViewClient());
        container.addView(webView);
        webView.loadUrl("https://docs.example/oppoPrivacy.html");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // 加载页面
        initWebView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its container before destroy, so it leaves the view tree
        // before being released.
        container.removeAllViews();
        webView.destroy();
    }
}
