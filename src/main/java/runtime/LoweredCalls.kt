package runtime

import androidx.compose.runtime.Composable

/**
 * Runs [content] from lowered code with the composer that code holds: a `@Composable () -> Unit`
 * is compiled to a `(Composer, Int) -> Unit`. Only the force bit of [changed] is passed on, as the
 * other bits describe the lowered caller's own parameters.
 */
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    loweredAs<(Composer, Int) -> Unit>(content).invoke(composer, changed and 1)
}

/**
 * A compiled composable lambda seen as another function type of the same compiled shape. The cast
 * is unchecked on purpose: the runtime's ComposableLambda is a FunctionN of every arity at once,
 * which Kotlin's checked cast to a function type refuses.
 */
@Suppress("UNCHECKED_CAST")
fun <T> loweredAs(lambda: Any): T = lambda as T
