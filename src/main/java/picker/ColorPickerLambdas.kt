package picker

import androidx.compose.runtime.MutableState
import app.floatingwindow.ui.ColorChangeHandler
import app.floatingwindow.ui.ValueChangeAction

/**
 * The colour picker dialog's wheel listener: [ColorChangeHandler] (variant 1 keeps the picked hex code in
 * [pendingColor] and its colour in [selectedColor]).
 */
@Suppress("UNCHECKED_CAST")
fun ColorChangedLambda(pendingColor: MutableState<*>, selectedColor: MutableState<*>, variant: Int): ColorChangeHandler =
    ColorChangeHandler(pendingColor as MutableState<Any?>, selectedColor as MutableState<Any?>, variant)

/** The colour picker dialog's OK: [ValueChangeAction] (variant 1 hands [onColorSelected] "#" and the pending hex code). */
@Suppress("UNCHECKED_CAST")
fun ConfirmLambda(onColorSelected: (Any?) -> Any?, pendingColor: MutableState<*>, variant: Int): ValueChangeAction =
    ValueChangeAction({ onColorSelected(it) }, pendingColor as MutableState<Any?>, variant)
