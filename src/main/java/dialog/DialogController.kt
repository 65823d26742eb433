package dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Holds the dialog the splash shows; none until the remote config asks for one. */
class DialogController {
    val content: MutableState<DialogContent?> = mutableStateOf(null)

    fun show(dialogContent: DialogContent) {
        content.value = dialogContent
    }

    /** Drops the dialog when its owner goes away. */
    fun release() {
        content.value = null
    }
}
