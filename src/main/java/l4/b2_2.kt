package l4

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/** AndroidX core's WindowInsetsCompat (R8 name in androidx.core.view's package); g is toWindowInsetsCompat. */
class b2_2(insets: WindowInsetsCompat) : WindowInsetsCompat(insets) {
    companion object {
        @JvmStatic
        fun g(view: View?, insets: WindowInsets): b2_2 = b2_2(WindowInsetsCompat.toWindowInsetsCompat(insets, view))
    }
}
