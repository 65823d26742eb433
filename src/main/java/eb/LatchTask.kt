package eb

import java.util.concurrent.CountDownLatch

/** Counts the latch down once the posted work before it has run (SwitchRunnable case 8, kind 27). */
class LatchTask(private val latch: CountDownLatch, private val kind: Int) : Runnable {
    override fun run() {
        latch.countDown()
    }
}
