/*
 * A one-argument function object that either does nothing or builds a WebView from a Context,
 * depending on kind.
 */
package app.compose

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

class WebViewFactory(val kind: Int) : Function1<Any, Any> {

    /**
     * Kind 0 ignores its input and returns Unit. Any other kind casts the input to Context, so a
     * non-Context argument throws ClassCastException.
     */
    override fun invoke(input: Any): Any = when (kind) {
        0 -> Unit
        else -> {
            val context = input as Context
            val webView = WebView(context)
            // The view fills its parent in both directions.
            webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            webView
        }
    }

    companion object {
        @JvmField
        val NO_OP: WebViewFactory = WebViewFactory(0)

        @JvmField
        val CREATE_WEB_VIEW: WebViewFactory = WebViewFactory(1)
    }
}
