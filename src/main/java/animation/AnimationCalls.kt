package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import runtime.ScopeHolder
import runtime.runComposable
import kotlinx.coroutines.CoroutineScope

object AnimationSpecs {
    /** tween(duration, delay, easing); bit 4 of defaults leaves the easing FastOutSlowIn. */
    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<T> =
        tween(durationMillis, delayMillis, if ((defaults and 4) != 0) FastOutSlowInEasing else easing!!)
}

object FloatAnimations {
    /** animateFloatAsState(target); bit 2 of defaults leaves the spec a spring. */
    @JvmStatic
    fun animate(target: Float, spec: AnimationSpec<Float>?, label: String?, composer: Composer, changed: Int, defaults: Int): State<Float> {
        var animated: State<Float>? = null
        runComposable(composer, changed) {
            animated = animateFloatAsState(
                target,
                if ((defaults and 2) != 0) spring() else spec!!,
                label = label ?: "FloatAnimation"
            )
        }
        return animated!!
    }
}

object ScopeHolders {
    /** Remembers scope in the current slot, to be cancelled when the composition forgets it. */
    @JvmStatic
    fun create(scope: CoroutineScope, composer: Composer): ScopeHolder {
        val holder = ScopeHolder(scope)
        composer.updateRememberedValue(holder)
        return holder
    }
}
