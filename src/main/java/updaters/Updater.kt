package updaters

import androidx.compose.runtime.Composer

/** The runtime's Updater.set, as lowered code calls it: writes value into the current node when inserting or when it changed. */
object Updater {
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: Any) = app.compose2.ComposeNodeCalls.update(composer, value, setter as Function2<*, Any?, Unit>)
}
