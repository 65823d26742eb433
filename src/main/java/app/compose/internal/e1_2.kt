package app.compose.internal

import androidx.compose.material3.ColorScheme

/**
 * R8's name for Material 3's ColorScheme, with the colours the code reads under their short names
 * (packed colour values).
 * The build marks the real ColorScheme as implementing this interface (build/ComposeBridges.java),
 * so the scheme read from the composition casts to it.
 */
interface e1_2 {
    /** background */
    fun a(): Long = (this as ColorScheme).background.value.toLong()

    /** onBackground, the colour of content drawn on the background */
    fun b(): Long = (this as ColorScheme).onBackground.value.toLong()
}
