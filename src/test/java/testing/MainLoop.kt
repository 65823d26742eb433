package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper in 100 ms steps (while Room works on its own threads) until the check holds. */
fun runMainUntil(limitMillis: Long = 20_000, check: () -> Boolean) {
    val end = System.currentTimeMillis() + limitMillis
    while (!check()) {
        check(System.currentTimeMillis() < end) { "condition not reached" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}
