package oh.mypackage.hasnoname.feature.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import paywall2.PaywallLambda

// The paywall screen on its own, started by class (the widget configure activities send
// non-premium users here). Its content is PaywallLambda's outer branch: the app theme around a
// full-size surface around the paywall screen, which closes the activity when dismissed.
class PaywallActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { PaywallLambda(this, 2).invoke(currentComposer, 0) }
    }
}
