package coroutines.sync

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.dataplan.DataUsageViewModel
import app.dataplan.UsageDataLoader
import homestate.UsageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.net.Uri
import com.kalagato.deeplinkhelper.activities.WebviewActivity
import deeplink.DeeplinkData
import oh.mypackage.hasnoname.AskPermissions

/**
 * Lambdas R8 merged into one class over one captured value; kind picks the body. Kind 10 (an `AskPermissions`) is
 * the launcher activity's handler of the links the deep-link helper leaves to the app, which `handleDeeplink` holds
 * as `webView2`: it opens the link's http or https `url` in the web view, as the helper's own `webview` route does.
 * Kind 14 (the home `DataUsageViewModel`) loads the totals of the period the home card's selector gives.
 */
class DispatchLambda(private val captured: Any?, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            10 -> {
                val activity = captured as AskPermissions
                val url = (value as DeeplinkData).params["url"] ?: return
                val scheme = Uri.parse(url).scheme?.lowercase()
                if (scheme == "https" || scheme == "http") {
                    activity.startActivity(Intent(activity, WebviewActivity::class.java).putExtra("WEB_VIEW_URL_KEY", url))
                }
            }
            14 -> {
                // The home card's period selector (DataUsageListItemContent): the picked period's totals load
                // off the main thread into the home view-model's state.
                val viewModel = captured as DataUsageViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) { UsageDataLoader(UsageRequest(value as Int), viewModel).load() }
            }
        }
    }
}
