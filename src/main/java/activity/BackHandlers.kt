package activity

import androidx.activity.compose.BackHandler
import runtime.Composer
import runtime.runComposable

/** Activity Compose's BackHandler, for kotlin.jvm.internal.l_2, which names no Compose or activity type. */
object BackHandlers {
    /** BackHandler(enabled, onBack); bit 0 of [defaults] leaves enabled at its default (true). */
    @JvmStatic
    fun handle(changed: Int, defaults: Int, composer: Any, onBack: Any, enabled: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val action = onBack as () -> Unit
        runComposable(composer as Composer, changed) { BackHandler(if ((defaults and 1) != 0) true else enabled, action) }
    }
}
