package app.datausage.ui

import app.ui.BackStackEntry

/**
 * Key selector for back stack entries: the entry's own key, navigation's id of the entry.
 */
object EntryKeyGetter : Function1<BackStackEntry, Any?> {
    override fun invoke(entry: BackStackEntry): Any? = entry.id
}
