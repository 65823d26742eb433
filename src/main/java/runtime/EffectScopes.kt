package runtime

/** The runtime's DisposableEffectScope: where an effect's onDispose is made. */
typealias EffectScope = androidx.compose.runtime.DisposableEffectScope

/** The runtime's DisposableEffectResult: what a disposable effect runs when it leaves. */
typealias EffectResult = androidx.compose.runtime.DisposableEffectResult
