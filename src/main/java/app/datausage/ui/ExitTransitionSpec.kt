/*
 * Supplies a fade-out exit transition over 700 milliseconds and ignores its argument.
 */
package app.datausage.ui

object ExitTransitionSpec : Function1<Any, Any> {
    override fun invoke(p1: Any): Any =
        androidx.compose.animation.fadeOut(
            animationSpec = androidx.compose.animation.core.tween(durationMillis = 700),
        )
}
