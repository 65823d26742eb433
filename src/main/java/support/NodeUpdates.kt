package support

import androidx.compose.runtime.Composer

/**
 * The runtime's Updater.set as lowered layout code calls it: [value] is remembered and, on insert or when it
 * differs from the remembered one, applied to the node with [setter].
 */
fun <T, V> updateNode(composer: Composer, value: V, setter: T.(V) -> Unit) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, setter)
    }
}
