package u1

import androidx.compose.ui.graphics.drawscope.DrawScope

/** R8's holder of DrawScope calls; only the members the code calls. */
object h_2 {
    /** drawImage(image, colorFilter = colorFilter) at the scope's origin. */
    @JvmStatic
    fun w0(scope: i2.j0_2, image: s1.f0_2, colorFilter: s1.w_2) {
        (scope as DrawScope).drawImage(image, colorFilter = colorFilter)
    }
}
