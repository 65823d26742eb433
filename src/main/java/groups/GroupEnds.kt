package groups

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import helpers.GroupHelpers

/** R8's outlined end of a lowered layout: its last two groups, then the restart group ([GroupHelpers]'s call). */
object GroupEnds {
    @JvmStatic
    fun endAndRestart(composer: Composer, firstIsNode: Boolean, secondIsNode: Boolean): ScopeUpdateScope? =
        GroupHelpers.endGroupsAndRestart(composer, firstIsNode, secondIsNode)
}
