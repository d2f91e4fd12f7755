/*
 * Shows a URL from resources in a WebView that fills the screen.
 */
package com.rentavik.videoplayertv.Onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rstream.piano.R;

/**
 * The privacy policy page for the extra "privacy", else the terms of use page.
 */
public class PrivacyAndTerms extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps followed links inside this WebView instead of an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Only the presence of privacy matters; its value is never read.
        webView.loadUrl(getString(getIntent().hasExtra("privacy") ? R.string.privacyurl : R.string.termsurl));
    }
}
