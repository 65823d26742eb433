package navigation

import androidx.navigation.AnimBuilder
import androidx.navigation.PopUpToBuilder

/** Navigation's NavOptionsBuilder: the options block of a navigate call. */
typealias NavOptionsScope = androidx.navigation.NavOptionsBuilder

/** Navigation's NavOptions.Builder, which NavOptionsBuilder fills. */
typealias OptionsBuilder = androidx.navigation.NavOptions.Builder

/** Navigation's AnimBuilder: a navigate call's animations. */
typealias AnimOptions = AnimBuilder

/** Navigation's PopUpToBuilder: how a navigate call pops the back stack. */
typealias PopUpOptions = PopUpToBuilder

/** The blocks the app's navigation to a top-level graph applies to its options. */
object NavConfigs {
    /** Its animations: the navigator's own (nothing tells of others; the app has no animation resources). */
    @JvmField
    val ANIMATIONS: (AnimBuilder) -> Unit = {}

    /** Its pop to the start destination keeps the popped screens' state, as the app's other top-level navigation does. */
    @JvmField
    val POP_UP: (PopUpToBuilder) -> Unit = { it.saveState = true }
}
