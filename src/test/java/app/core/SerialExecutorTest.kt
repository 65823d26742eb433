package app.core

import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SerialExecutorTest {
    @Test
    fun handsOnTheNextCommandOnlyAfterTheRunningOneEnds() {
        for (type in listOf(0, 1)) {
            val handedOut = ArrayList<Runnable>()
            val serial = SerialExecutor(Executor { handedOut.add(it) }, type)
            val ran = ArrayList<String>()
            serial.execute { ran.add("first"); throw IllegalStateException("boom") }
            serial.execute { ran.add("second") }
            assertEquals(1, handedOut.size)

            runCatching { handedOut[0].run() }
            assertEquals(2, handedOut.size)
            handedOut[1].run()
            assertEquals(listOf("first", "second"), ran)
            assertEquals(null, serial.active)
        }
    }
}
