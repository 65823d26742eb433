package b0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/** R8's name for Compose foundation's MutableInteractionSource: [a] is emit. */
class m_2(private val source: MutableInteractionSource) : MutableInteractionSource by source {
    suspend fun a(interaction: Interaction) = source.emit(interaction)
}
