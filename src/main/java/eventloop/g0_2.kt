package eventloop

import app.speedtest.TestListener
import app.speedtest2.SpeedTestRunner

/** The speed test's shared slots: the listener the next run reports to (a), and the latest runner (b). */
object g0_2 {
    @JvmField
    var a: TestListener? = null

    @JvmField
    var b: SpeedTestRunner? = null
}
