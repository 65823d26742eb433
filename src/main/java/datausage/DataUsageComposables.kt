package datausage

import androidx.compose.runtime.Composer

/**
 * The usage skeleton's composable singletons: the content of its two placeholder chips. A chip is a
 * shimmering surface that stands for a filter still to come, so its content is empty.
 */
object DataUsageComposables {
    @JvmField
    val firstChip: (Composer, Int) -> Unit = { _, _ -> }

    @JvmField
    val secondChip: (Composer, Int) -> Unit = { _, _ -> }
}
