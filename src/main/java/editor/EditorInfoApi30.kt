package editor

import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.EditorInfoCompat

/** AndroidX core's EditorInfoCompat on API 30 and up (its Api30Impl), where the platform keeps the surrounding text. */
object EditorInfoApi30 {
    /** EditorInfoCompat.setInitialSurroundingText(info, text), which on API 30 is the platform's own call. */
    @JvmStatic
    fun setInitialSurroundingText(info: EditorInfo, text: CharSequence) = EditorInfoCompat.setInitialSurroundingText(info, text)
}
