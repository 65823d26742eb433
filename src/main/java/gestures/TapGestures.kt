package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import pointer.PointerScope

/** foundation's detectTapGestures with only onTap: suspends while the block runs, calling [onTap] on each tap. */
suspend fun detectTaps(scope: PointerScope, onTap: (Offset) -> Unit) {
    scope.detectTapGestures(onTap = onTap)
}
