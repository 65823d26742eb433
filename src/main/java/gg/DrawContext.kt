package gg

import android.graphics.Canvas
import app.overlay.LocationFix

/** A draw context with its canvas and the state it refreshes before a shape is drawn. */
interface DrawContext : LocationFix {
    val drawState: DrawState
    val canvas: Canvas
}

/** The drawing state of a [DrawContext]; refreshed before each shape's outline is built. */
interface DrawState {
    fun refresh()
}
