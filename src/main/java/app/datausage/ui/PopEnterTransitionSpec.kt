/*
 * Supplies a fade-in pop-enter transition over 700 milliseconds and ignores its argument.
 */
package app.datausage.ui

object PopEnterTransitionSpec : Function1<Any, Any> {
    override fun invoke(p1: Any): Any =
        androidx.compose.animation.fadeIn(
            animationSpec = androidx.compose.animation.core.tween(durationMillis = 700),
        )
}
