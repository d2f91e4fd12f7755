/*
 * Shows a page in a JavaScript-enabled WebView, choosing the page from the hosting activity's
 * intent, and lets the activity run scripts on it. onCreateView creates the WebView field and
 * starts the load, and runJavascript reuses that field. runJavascript must therefore only be
 * called after the view exists.
 */
package player.web.tv.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.rstream.piano.R;

/**
 * The web player: the player page of the activity's categoryName, or of its videoId, in a WebView
 * that runs the remote's scripts.
 */
public class WebPlayerFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        Intent intent = getActivity().getIntent();
        String videoId = intent.getStringExtra("videoId");
        // A videoId takes precedence. Without one, the URL is playerurl plus the encoded
        // categoryName, so "Jazz Standards" is appended as Jazz%20Standards.
        webView.loadUrl(videoId == null
                ? getString(R.string.playerurl) + Uri.encode(intent.getStringExtra("categoryName"))
                : getString(R.string.videourl) + Uri.encode(videoId));
        return webView;
    }

    public void runJavascript(String script) {
        webView.evaluateJavascript(script, null);
    }
}
