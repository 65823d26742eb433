@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose.internal

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material3.FloatingActionButtonElevationAnimatable

/**
 * Material 3's FloatingActionButtonElevationAnimatable (private there), whose two elevation
 * animations ResumeContinuation and SuspendContinuation re-enter: [collectValue] is its
 * animateElevation (to the elevation of an interaction, or the default for none) and [awaitResult]
 * its snapElevation.
 */
class CoroutineOwner(@JvmField val animatable: FloatingActionButtonElevationAnimatable) {
    suspend fun collectValue(interaction: Interaction?) = animatable.animateElevation(interaction)

    suspend fun awaitResult() = animatable.snapElevation()
}
