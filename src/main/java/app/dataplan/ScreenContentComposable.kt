/*
 * Forwards its stored page index, duration and content to showSection. changedFlags, with the low
 * bit set, is passed through u_2.p, and the incoming changed argument is ignored.
 */
package app.dataplan

import androidx.compose.runtime.Composer
import app.compose2.showSection
import y0.u_2

class ScreenContentComposable(
    val pageIndex: Int,
    val durationMillis: Long,
    val content: () -> Unit,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        showSection(
            pageIndex,
            durationMillis,
            content,
            composer,
            u_2.p(changedFlags or 1)
        )
    }

}
