/*
 * Reads a deep link string from the activity's intent extras and splits it into scheme, host and
 * query parameters. Hosts listed in CommonDeeplinks.routes are handled here: the webview and
 * browser hosts open their url parameter. Any other host is wrapped in DeeplinkData and passed to
 * a DispatchLambda. The extras are cleared afterwards.
 */
package app.launch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.kalagato.deeplinkhelper.activities.WebviewActivity
import deeplink.CommonDeeplinks
import deeplink.DeeplinkData
import deeplink.DeeplinkType
import coroutines.sync.DispatchLambda
import oh.mypackage.hasnoname.AskPermissions
import eventloop.LatencyTester

/**
 * Parses the "deepLink" extra of the activity's intent and opens the matching target.
 */
fun handleDeeplink(activity: AskPermissions) {
    Log.d(activity.tag, "handleDeeplink: calling the deeplink helper")
    val incomingDeeplink = activity.intent.getStringExtra("deepLink")
    if (!incomingDeeplink.isNullOrEmpty()) {
        val webView2: DispatchLambda = DispatchLambda(activity, 10)
        val scheme = incomingDeeplink.substringBefore(":")
        val route = incomingDeeplink.substringAfter("://")
        val host = route.substringBefore("?")
        val query = route.substringAfter("?", "")
        val queryParams = HashMap<String, String>()
        try {
            val paramsList = query.split("&")
            for (param in paramsList) {
                // Pieces without "=" are skipped, including the single empty piece that an empty
                // query splits into.
                if (!param.contains("=")) continue
                // Only the first two parts are used, so "k=a=b" stores "a" under "k". A repeated
                // key keeps its last value.
                val (key, value) = param.split("=")
                queryParams[key] = value
            }
        } catch (_: Exception) { // Ignore
        }
        val deeplinkType = if (CommonDeeplinks.routes.contains(host)) {
            DeeplinkType.Common
        } else {
            DeeplinkType.AppSpecific
        }
        val deeplink = DeeplinkData(
            scheme,
            deeplinkType,
            host,
            queryParams
        )
        when (deeplinkType) {
            DeeplinkType.Common -> {
                when (host) {
                    "webview" -> {
                        val url = LatencyTester.toText(queryParams["url"])
                        val urlScheme = Uri.parse(url).scheme?.lowercase()
                        // Only http and https urls open in the webview; any other scheme, or none,
                        // opens nothing.
                        if (urlScheme == "https" || urlScheme == "http") {
                            val intent = Intent(activity, WebviewActivity::class.java).apply {
                                putExtra("WEB_VIEW_URL_KEY", url)
                            }
                            activity.startActivity(intent)
                        }
                    }

                    "browser" -> {
                        val url = LatencyTester.toText(queryParams["url"])
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }.also {
                            activity.startActivity(it)
                        }
                    }

                    "soft_update" -> {}
                    else -> {
                        when (scheme) {
                            "https" -> {}
                            "http" -> {}
                            else -> {}
                        }
                    }
                }
            }

            DeeplinkType.AppSpecific -> {
                webView2(deeplink)
            }
        }
        // With the extras cleared, a later call on the same intent finds no deepLink and does
        // nothing.
        activity.intent.replaceExtras(Bundle())
    }
}
