/*
 * Accepts a LazyListScope and registers no items or content in it.
 */
package app.feedback.ui

import androidx.compose.foundation.lazy.LazyListScope

class NoOpConsumer : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // Do nothing
    }
}
