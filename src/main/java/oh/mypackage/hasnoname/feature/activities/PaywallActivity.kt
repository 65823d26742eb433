package oh.mypackage.hasnoname.feature.activities

import android.os.Bundle
import androidx.activity.ComponentActivity

// The paywall screen on its own, started by class (the widget configure activities send
// non-premium users here).
class PaywallActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
