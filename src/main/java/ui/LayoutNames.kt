package ui

import androidx.compose.ui.Alignment

/** A modifier chain (Compose UI's Modifier). */
typealias ModifierChain = androidx.compose.ui.Modifier

/** Compose UI's Alignment. */
typealias ContentAlignment = Alignment

/** The empty modifier, Modifier's companion. */
object ModifierRoot {
    @JvmField
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** Alignment's constants. */
object Alignments {
    @JvmField
    val topStart: Alignment = Alignment.TopStart

    @JvmField
    val center: Alignment = Alignment.Center

    @JvmField
    val centerStart: Alignment = Alignment.CenterStart

    @JvmField
    val centerEnd: Alignment = Alignment.CenterEnd

    @JvmField
    val top: Alignment.Vertical = Alignment.Top

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    /** The same constants under Alignment's own names. */
    @JvmField
    val TopStart: Alignment = Alignment.TopStart

    @JvmField
    val TopEnd: Alignment = Alignment.TopEnd

    @JvmField
    val Center: Alignment = Alignment.Center

    @JvmField
    val Top: Alignment.Vertical = Alignment.Top

    @JvmField
    val CenterVertically: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val Start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val End: Alignment.Horizontal = Alignment.End

    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val start: Alignment.Horizontal = Alignment.Start
}

object ModifierFactory {
    /** modifier.then(element). */
    @JvmStatic
    fun attach(modifier: androidx.compose.ui.Modifier, element: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.then(element)
}
