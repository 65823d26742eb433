package unnamed

import androidx.compose.runtime.Composer
import app.compose2.DataUsageLoadingPlaceholder

/**
 * [ComposableDispatchLambda]'s kind 5, the restart of the usage screen's loading placeholder
 * (DataUsageLoadingPlaceholder, which that class calls ProgressContent): the placeholder called again with
 * [flags] or 1. It stands for that class while unnamed/ComposableDispatchLambda.kt is left out (its kinds 0,
 * 2 and 3 call composables not built); when that file comes in, this goes and the class takes the call.
 */
fun ComposableDispatchLambda(flags: Int, kind: Int): (Composer, Int) -> Unit {
    require(kind == 5) { "only kind 5 (DataUsageLoadingPlaceholder) is built" }
    return { composer, _ -> DataUsageLoadingPlaceholder(composer, y0.u_2.p(flags or 1)) }
}
