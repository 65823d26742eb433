package app.speedtest.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SpeedGaugeDrawerTest {
    /** The sweep angles of the arcs the drawer draws on a 100 by 100 canvas. */
    private fun sweeps(drawer: SpeedGaugeDrawer): List<Float> {
        val sweeps = mutableListOf<Float>()
        val canvas = Proxy.newProxyInstance(Canvas::class.java.classLoader, arrayOf(Canvas::class.java)) { _, method, args ->
            if (method.name == "drawArc") sweeps += args[5] as Float
            null
        } as Canvas
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, canvas, Size(100f, 100f)) { drawer(this) }
        return sweeps
    }

    @Test
    fun progressTakesItsShareOfTheSweepAndFillsItAtMax() {
        val white = 0xFFFFFFFFL shl 32
        assertEquals(listOf(270f, 135f), sweeps(SpeedGaugeDrawer(white, 135f, 90f, 8f, 50f, 100f, white)))
        assertEquals(listOf(270f, 270f), sweeps(SpeedGaugeDrawer(white, 135f, 90f, 8f, 0f, 0f, white)))
    }
}
