@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The runtime's effects, called from lowered code. */
object Effects {
    /** LaunchedEffect(key, block). */
    @JvmStatic
    fun launch(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) {
        runComposable(composer, 0) { androidx.compose.runtime.LaunchedEffect(key, block) }
    }

    /** The coroutine scope that rememberCoroutineScope makes for the composition. */
    @JvmStatic
    fun scopeContext(composer: Composer): CoroutineScope =
        createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    /** LaunchedEffect(key, block), under its own name. */
    @JvmStatic
    fun LaunchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) = launch(key, block, composer)

    /** DisposableEffect(key, effect). */
    @JvmStatic
    fun DisposableEffect(key: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer) {
        runComposable(composer, 0) { androidx.compose.runtime.DisposableEffect(key, effect) }
    }

    /** The coroutine scope that rememberCoroutineScope makes for the composition (createCompositionCoroutineScope). */
    @JvmStatic
    fun createCompositionScope(composer: Composer): CoroutineScope = scopeContext(composer)

    /** DisposableEffect(key, effect), as the usage screen calls it. */
    @JvmStatic
    fun disposableEffect(
        key: Any?,
        effect: androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult,
        composer: Composer,
    ) = DisposableEffect(key, effect, composer)
}
