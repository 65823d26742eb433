@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package support

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.loweredAs
import runtime.runComposable

/** Compose calls that lowered code makes outside a composable. */
object SupportCalls {
    /** The runtime's invalidApplier: a layout node under a composer whose applier can't hold it. */
    @JvmStatic
    fun invalidApplier() {
        androidx.compose.runtime.invalidApplier()
    }

    /**
     * LazyVerticalGrid; bits 4 to 128 of defaults (state, contentPadding, reverseLayout, vertical and horizontal
     * arrangement, flingBehavior) leave those at their defaults.
     */
    @JvmStatic
    fun verticalGrid(
        columns: GridCells,
        modifier: Modifier?,
        state: LazyGridState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalArrangement: Arrangement.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: Function1<*, Unit>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        runComposable(composer, changed) {
            LazyVerticalGrid(
                columns = columns,
                modifier = if ((defaults and 2) != 0) Modifier else modifier!!,
                state = if ((defaults and 4) != 0) rememberLazyGridState() else state!!,
                contentPadding = if ((defaults and 8) != 0) PaddingValues(0.dp) else contentPadding!!,
                reverseLayout = if ((defaults and 0x10) != 0) false else reverseLayout,
                verticalArrangement = if ((defaults and 0x20) != 0) (if ((defaults and 0x10) == 0 && reverseLayout) Arrangement.Bottom else Arrangement.Top) else verticalArrangement!!,
                horizontalArrangement = if ((defaults and 0x40) != 0) Arrangement.Start else horizontalArrangement!!,
                flingBehavior = if ((defaults and 0x80) != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
                userScrollEnabled = if ((defaults and 0x100) != 0) true else userScrollEnabled,
                content = loweredAs<LazyGridScope.() -> Unit>(content)
            )
        }
    }
}
