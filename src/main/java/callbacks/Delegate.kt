package callbacks

import app.util.AppUtils
import probe.ProbeListener

/** The end callback of a probe test a LogAReporter started (mode 1), or a header list's holder (mode 0). */
class Delegate(@JvmField val target: Any?, @JvmField val mode: Int) : ProbeListener {
    override fun onFinished(completed: Boolean) {
        AppUtils.logMessage("AkamaiTest::UDP test finished")
    }
}
