package app.chart

import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartRanges
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChartManagerTest {
    private val ranges = object : CartesianChartRanges {
        override val minX = 0.0
        override val maxX = 1.0
        override val xStep = 1.0
        override fun getYRange(axisPosition: Axis.Position.Vertical?): CartesianChartRanges.YRange =
            throw UnsupportedOperationException()
    }

    @Test
    fun anUpdateDrawsTheKeysSeriesOnTheMergedStoreAndTheNextReplacesIt() = runBlocking {
        val manager = ChartManager(Dispatchers.Unconfined)
        manager.store = MutableSeriesStore(mutableMapOf<Any?, Any?>("unit" to "MB"))
        val points = PointsBuffer()
        points.addPoints(listOf(5, 9))
        val model = SeriesState(listOf(SeriesSnapshot(points.seriesList.toList(), SeriesStore.EMPTY)), 1, 2f, MutableSeriesStore())
        val drawn = ArrayList<SeriesState?>()
        manager.seriesEntries["usage"] = SeriesEntry(
            MutableSeriesStore(),
            { store, fraction -> store.values["fraction"] = fraction },
            { state, _ -> drawn.add(state) },
        )

        SeriesUpdateCoroutine(manager, model, ranges).invoke("usage", 0.5f)
        SeriesUpdateCoroutine(manager, model, ranges).invoke("usage", 1f)
        SeriesUpdateCoroutine(manager, model, ranges).invoke("unknown", 0.25f)

        assertEquals(2, drawn.size)
        val first = drawn[0]!!
        assertEquals(listOf(listOf(Point2(0, 5), Point2(1, 9))), (first.series.single() as SeriesSnapshot).series)
        assertEquals(mapOf<Any?, Any?>("unit" to "MB", "fraction" to 0.5f), first.store.values)
        val second = drawn[1]!!
        assertEquals(1f, second.store.values["fraction"])
        assertTrue((second.series.single() as SeriesSnapshot).hNode === second.store)
    }

    @Test
    fun theUpdateLockIsReleasedOnceEveryUpdateIsDoneOrOneFails() = runBlocking {
        val manager = ChartManager(Dispatchers.Unconfined)
        manager.mutex.lock()
        val pending = CompletableDeferred<Unit>()
        val waiter = launch { WaitAllCoroutine(listOf(CompletableDeferred(Unit), pending), manager).invoke() }
        yield()
        assertTrue(manager.mutex.isLocked)
        pending.complete(Unit)
        waiter.join()
        assertFalse(manager.mutex.isLocked)

        manager.mutex.lock()
        val failed = CompletableDeferred<Unit>().apply { completeExceptionally(IllegalStateException("update failed")) }
        runCatching { WaitAllCoroutine(listOf(failed), manager).invoke() }
        assertFalse(manager.mutex.isLocked)
    }
}
