package graphics

import android.graphics.Paint

/** What a caller does with a paint while its alpha is changed (vico's `withOpacity` action). */
typealias PaintBlock = (Paint) -> Unit
