/*
 * Composable body that remembers a click callback wrapping content. It passes that callback to
 * m3_2.a, together with a composable built from ChatSession(pageIndex, durationMillis).
 */
package app.dataplan

import androidx.compose.runtime.Composer
import g1.e_2
import app.compose.internal.m3_2

class HomeScaffoldContent(val content: () -> Unit, val pageIndex: Int, val durationMillis: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags and the composer both allow it, the whole group is skipped and the
        // previous output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1900013020)
            val content1 = content
            // Remember the click handler for as long as the content callback stays the same
            val contentChanged = composer.changed(content1)
            val remembered = composer.rememberedValue()
            @Suppress("UNCHECKED_CAST")
            val onClick = if (contentChanged || remembered === Composer.Empty) {
                val click: () -> Unit = { content1() }
                composer.updateRememberedValue(click)
                click
            } else {
                remembered as () -> Unit
            }
            composer.endReplaceableGroup()
            m3_2.a(
                onClick,
                null,
                false,
                null,
                e_2.c(1948875622, ChatSession(pageIndex, durationMillis), composer),
                composer,
                24576,
                14
            )
        }
    }
}
