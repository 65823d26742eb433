package foundation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import graphics.ColorValue
import runtime.runComposable

object ColorAnimations {
    /**
     * animateColorAsState(target, spec): a state whose value is the animated colour as a ColorValue. Bit 2 of
     * defaults leaves the spec at its default.
     */
    @JvmStatic
    fun animate(target: Long, spec: AnimationSpec<Color>?, label: String?, composer: Composer, changed: Int, defaults: Int): State<Any> {
        var animated: State<Color>? = null
        runComposable(composer, changed) {
            animated = if ((defaults and 2) != 0) {
                animateColorAsState(Color(target.toULong()), label = label ?: "ColorAnimation")
            } else {
                animateColorAsState(Color(target.toULong()), spec!!, label ?: "ColorAnimation")
            }
        }
        val state = animated!!
        return object : State<Any> {
            override val value: Any
                get() = ColorValue(state.value.value.toLong())
        }
    }
}
