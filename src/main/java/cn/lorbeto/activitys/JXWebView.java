/*
 * Browser activity built in code: a vertical root holds one WebView that loads the "url" extra.
 * Back steps through the page history before leaving the screen, and the view is taken down in
 * onDestroy. Subclasses may add their own views to root after super.onCreate.
 */
package cn.lorbeto.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * Web page screen: a WebView loading the "url" extra; links open in it, back goes back in its
 * history first.
 */
public class JXWebView extends AppCompatActivity {

    /**
     * Protected so that subclasses can add views around the web view once super.onCreate has
     * returned.
     */
    protected LinearLayout root;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain client keeps links loading inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Zero height with a weight of 1 makes the web view take whatever height the other
        // children of root leave over.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        // Without a url extra the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detached from the layout before destroy, so the destroyed view is no longer part of the
        // hierarchy.
        root.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
