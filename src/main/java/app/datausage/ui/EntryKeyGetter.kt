package app.datausage.ui

import app.ui.BackStackEntry

/**
 * Key selector for back stack entries. Returns entry.key unchanged, which may be null.
 */
object EntryKeyGetter : Function1<BackStackEntry, Any?> {
    override fun invoke(entry: BackStackEntry): Any? = entry.key
}
