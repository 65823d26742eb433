package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import runtime.loweredAs
import runtime.runComposable

/** R8's name for Compose Material's ModalBottomSheetKt; only the members the code calls. */
object a_2 {
    /**
     * ModalBottomSheetLayout(sheetContent, modifier, sheetState, sheetGesturesEnabled, sheetShape, sheetElevation,
     * sheetBackgroundColor, sheetContentColor, scrimColor, content), the elevation in dp and the last two colours
     * packed in longs; bit i of [defaults] leaves parameter i at its default (1 modifier, 3 gestures enabled,
     * 5 elevation, 7 content colour, 8 scrim colour).
     */
    @JvmStatic
    fun a(
        sheetContent: Any, modifier: Modifier?, sheetState: ModalBottomSheetState, sheetGesturesEnabled: Boolean,
        sheetShape: Shape, sheetElevation: Float, sheetBackgroundColor: Color, sheetContentColor: Long, scrimColor: Long,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        ModalBottomSheetLayout(
            sheetContent = loweredAs(sheetContent),
            modifier = if ((defaults and 2) != 0) Modifier else modifier!!,
            sheetState = sheetState,
            sheetGesturesEnabled = if ((defaults and 8) != 0) true else sheetGesturesEnabled,
            sheetShape = sheetShape,
            sheetElevation = if ((defaults and 0x20) != 0) ModalBottomSheetDefaults.Elevation else sheetElevation.dp,
            sheetBackgroundColor = sheetBackgroundColor,
            sheetContentColor = if ((defaults and 0x80) != 0) contentColorFor(sheetBackgroundColor) else Color(sheetContentColor.toULong()),
            scrimColor = if ((defaults and 0x100) != 0) ModalBottomSheetDefaults.scrimColor else Color(scrimColor.toULong()),
            content = loweredAs(content),
        )
    }

    /**
     * rememberModalBottomSheetState(Hidden, animationSpec, confirmValueChange, skipHalfExpanded): R8 left out the
     * initial value, which every call gives as Hidden; bits 1 and 2 of [defaults] leave the animation spec and the
     * confirmation at their defaults.
     */
    @JvmStatic
    fun c(skipHalfExpanded: Boolean, composer: Composer, changed: Int, defaults: Int): ModalBottomSheetState {
        var state: ModalBottomSheetState? = null
        runComposable(composer, changed) {
            state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = skipHalfExpanded)
        }
        return state!!
    }
}
