package app.functional

import androidx.compose.runtime.Composer

/**
 * The two composable contents [StateConstants] pairs with its styles (a ComposableSingletons pair). Nothing in the
 * tree reads those styles or tells what the contents draw, so each draws nothing of its own and skips when it may.
 */
class DataUsageItemLambda private constructor() : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }

    companion object {
        @JvmField
        val Default = DataUsageItemLambda()

        @JvmField
        val Alternate = DataUsageItemLambda()
    }
}
