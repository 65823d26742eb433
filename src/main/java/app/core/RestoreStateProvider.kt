/*
 * Gives a state registry a Bundle in one of two modes, chosen by the constructor. Mode 0 wraps a
 * BaseActivity. Mode 1 keeps a set of class names and registers itself under the
 * "androidx.savedstate.Restarter" key.
 */
package app.core

import android.os.Bundle
import app.state.StateProvider
import app.state.StateRegistry
import java.util.ArrayList
import java.util.LinkedHashSet

class RestoreStateProvider : StateProvider {
    val mode: Int
    val state: Any

    constructor(ks: BaseActivity) {
        mode = 0
        state = ks
    }

    constructor(registry: StateRegistry) {
        mode = 1
        this.state = LinkedHashSet<String>()
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        if (mode == 0) {
            val bundle: Bundle = Bundle()
            (state as BaseActivity).getDelegate()
            return bundle
        } else {
            val bundle = Bundle()
            // A Bundle stores string lists, not sets, so the set is copied into an ArrayList. An
            // empty set saves an empty list.
            bundle.putStringArrayList("classes_to_restore", ArrayList(state as Set<String>))
            return bundle
        }
    }
}
