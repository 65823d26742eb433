/*
 * Creates threads named with a fixed prefix and an atomic counter starting at 1; the English
 * locale keeps the digits ASCII on any device.
 */
package app.task

import java.util.Locale
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory : ThreadFactory {
    val threadCounter = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        val threadName = String.format(
            Locale.ENGLISH,
            "%s-%d", "IronSourceThread", threadCounter.incrementAndGet()
        )

        return Thread(r, threadName)
    }
}
