/*
 * Holds untyped arguments for either ItemList or NavigationContent and, when invoked, casts them
 * to the types the chosen call needs and forwards them with the stored flags.
 */
package app.floatingwindow.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import navigation.NavEntry
import screens.NavigationContent
import styles.ListStyle
import ui.ItemList

// Re-invokes one of two composables on recomposition with the captured arguments, chosen by variant.
class ScreenContentLambda(
    val primary: Any?,
    val size: Float,
    val secondary: Any?,
    val tertiary: Any?,
    val changed: Int,
    val defaults: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            // Variant 0 needs a List, a ListStyle and a Function2, any other variant a NavEntry, a
            // Context and a String, and a field of the wrong type throws at its cast. size,
            // defaults and the flags with their lowest bit set go to both calls.
            0 -> ItemList(
                primary as List<*>,
                size,
                secondary as ListStyle,
                tertiary as Function2<*, *, *>,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            else -> NavigationContent(
                primary as NavEntry,
                size,
                secondary as Context,
                tertiary as String,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}
