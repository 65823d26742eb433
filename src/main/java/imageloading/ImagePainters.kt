package imageloading

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import runtime.runComposable

/** Accompanist's rememberDrawablePainter, with the caller's composer. */
object ImagePainters {
    @JvmStatic
    fun rememberPainter(drawable: Drawable?, composer: Composer): Painter {
        var painter: Painter? = null
        runComposable(composer, 0) { painter = rememberDrawablePainter(drawable) }
        return painter!!
    }
}
