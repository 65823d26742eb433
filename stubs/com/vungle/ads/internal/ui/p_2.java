// Stand-in: Vungle's ad web client (R8 name p_2; the Vungle SDK is not served): b(client, webView) hands it the WebView the ad shows in.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public abstract class p_2 {
    public static void b(p_2 target, WebView value) {
        target.b(value);
    }

    public abstract void b(WebView value);
}
