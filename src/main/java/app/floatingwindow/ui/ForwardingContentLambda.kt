/*
 * Captures the full argument list of one SettingsPanel call, including two change-flag words and a
 * defaults mask, so that invoke can repeat that exact call whenever it gets a composer.
 */
package app.floatingwindow.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import options.PanelOption
import widgets.SettingsPanel

// Re-invokes SettingsPanel on recomposition with the captured arguments.
class ForwardingContentLambda(
    val value: Long,
    val size: Float,
    val firstInt: Int,
    val secondInt: Int,
    val thirdInt: Int,
    val fourthInt: Int,
    val fifthInt: Int,
    val firstOption: PanelOption,
    val secondOption: PanelOption,
    val content: Function3<*, *, *, *>,
    val onAction: () -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed to invoke are unused; only the first stored flag word gets its lowest
        // bit set, and the second is forwarded as it is.
        SettingsPanel(
            value,
            size,
            firstInt,
            secondInt,
            thirdInt,
            fourthInt,
            fifthInt,
            firstOption,
            secondOption,
            content,
            onAction,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults
        )
    }
}
