package tasks

import android.support.v4.media.LogAReporter
import probe.Probe
import probe.TcpTestThread
import probe.UdpTest

/**
 * Mode 22: waits for the probe test a LogAReporter started (its UDP test in items, its TCP test in
 * deviceId) and reports a finished TCP run through it.
 */
class RunnableTask(private val target: Any?, private val mode: Int) : Runnable {
    override fun run() {
        val reporter = target as LogAReporter
        try {
            (reporter.items as UdpTest?)?.join()
            val tcpTest = (reporter.deviceId as TcpTestThread?)?.test
            if (tcpTest != null) {
                tcpTest.join()
                LogAReporter.reportTestResult(reporter, tcpTest as Probe)
            }
        } catch (e: InterruptedException) {
            // cancel() interrupts the wait.
        }
    }
}
