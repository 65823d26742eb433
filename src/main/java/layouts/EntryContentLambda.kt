@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layouts

import dialogs.DialogDestination
import navigation.BackStackEntry
import runtime.Composer
import runtime.loweredAs

/**
 * A navigation entry's content inside its owners (the lambda Navigation Compose's dialog host hands
 * LocalOwnersProvider): the dialog destination's content for [entry]. Kind 14 is the one built.
 */
class EntryContentLambda(
    private val kind: Int,
    private val destination: DialogDestination,
    private val entry: BackStackEntry,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        loweredAs<(BackStackEntry, Composer, Int) -> Unit>(destination.content).invoke(entry, composer, 8)
    }
}
