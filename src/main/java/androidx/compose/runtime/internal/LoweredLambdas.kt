package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

/**
 * rememberComposableLambda as lowered code calls it, with the composer it holds: the remembered
 * composable lambda for key, updated to block (the runtime's own composableLambda does the remembering).
 */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    composableLambda(composer, key, tracked, block)
