/*
 * Runs horizontal drag detection in a pointer input scope. Each drag event goes to a
 * DragChangeHandler in mode 0, which updates the alpha of the shared ColorPickerState.
 */
package app.brush

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class DragChangeCoroutine(
    private val brush: ImageBitmap?,
    private val sizeRef: Ref.LongRef,
    private val state: ColorPickerState
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures(onHorizontalDrag = DragChangeHandler(brush, sizeRef, state, 0))
    }
}
