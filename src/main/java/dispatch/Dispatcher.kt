package dispatch

import app.util.AppUtils
import probe.ProbeListener

/** The end callback of a TCP probe test a LogAReporter started (mode 6). */
class Dispatcher(@JvmField val target: Any?, @JvmField val mode: Int) : ProbeListener {
    override fun onFinished(completed: Boolean) {
        AppUtils.logMessage("AkamaiTest::TCP test finished")
    }
}
