@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The runtime's effects, called from lowered code. */
object Effects {
    /** LaunchedEffect(key, block). */
    @JvmStatic
    fun launch(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) {
        runComposable(composer, 0) { LaunchedEffect(key, block) }
    }

    /** The coroutine scope that rememberCoroutineScope makes for the composition. */
    @JvmStatic
    fun scopeContext(composer: Composer): CoroutineScope =
        createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    /** DisposableEffect(key, effect), as the usage screen calls it. */
    @JvmStatic
    fun disposableEffect(
        key: Any?,
        effect: androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult,
        composer: Composer,
    ) = DisposableEffect(key, effect, composer)
}
