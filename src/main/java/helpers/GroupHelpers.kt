package helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

object GroupHelpers {
    /**
     * Ends the last two groups a layout opened (each a reusable node when its flag is set), then the
     * restart group, and returns its scope.
     */
    @JvmStatic
    fun endGroupsAndRestart(composer: Composer, firstIsNode: Boolean, secondIsNode: Boolean): ScopeUpdateScope? {
        if (firstIsNode) composer.endNode() else composer.endReplaceableGroup()
        if (secondIsNode) composer.endNode() else composer.endReplaceableGroup()
        return composer.endRestartGroup()
    }
}
