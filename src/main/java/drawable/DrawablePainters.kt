package drawable

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import runtime.Composer
import runtime.runComposable

/** Accompanist's drawable painter, as lowered code calls it. */
object DrawablePainters {
    /** rememberDrawablePainter(drawable) */
    @JvmStatic
    fun remember(drawable: Drawable?, composer: Composer): Painter {
        var painter: Painter? = null
        runComposable(composer, 0) { painter = rememberDrawablePainter(drawable) }
        return painter!!
    }
}
