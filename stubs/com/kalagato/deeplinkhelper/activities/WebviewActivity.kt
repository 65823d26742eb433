// Stands for the deep-link helper library's web-view activity (the library is not served): it shows the page
// whose address the intent's WEB_VIEW_URL_KEY extra holds.
package com.kalagato.deeplinkhelper.activities

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

class WebviewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra("WEB_VIEW_URL_KEY")?.let { webView.loadUrl(it) }
    }
}
