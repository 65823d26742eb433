package loading

import anim.Composition
import com.airbnb.lottie.compose.LottieAnimation
import runtime.Composer
import runtime.runComposable

/** A loading card's content: the Lottie [composition] played (kind 2 is the one built). */
class LoadingContentLambda(private val kind: Int, private val composition: Composition?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer, changed) { LottieAnimation(composition) }
    }
}
