package bi;

import android.webkit.WebView;

/** The web view a probe runs its scripts in. */
public final class ProbeWebView {
    public WebView webView;
}
