// Stand-in: ironSource's web controller host (R8 name gd_2; the ironSource SDK is not served): the WebView it runs the SDK's scripts in (c).
package com.ironsource;

import android.webkit.WebView;

public class gd_2 {
    public WebView c;

    public gd_2(WebView webView) {
        this.c = webView;
    }
}
