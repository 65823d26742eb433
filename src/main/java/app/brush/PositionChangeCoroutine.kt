/*
 * Runs tap detection in a pointer input scope. Each tap goes to a PositionChangeHandler in mode 0,
 * which sets the alpha of the shared ColorPickerState.
 */
package app.brush

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class PositionChangeCoroutine(
    private val brush: ImageBitmap?,
    private val sizeRef: Ref.LongRef,
    private val state: ColorPickerState
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = PositionChangeHandler(brush, sizeRef, state, 0))
    }
}
