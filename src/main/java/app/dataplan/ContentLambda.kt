/*
 * Renders a ContentCard through an invokable class whose private constructor limits it to the two
 * companion instances. Both instances draw the same card, with its modifier chain passed through
 * fillWidthModifier.
 */
package app.dataplan

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose2.fillWidthModifier
import app.ui.content.ContentCard

class ContentLambda private constructor() {

	@Composable
	operator fun invoke() {
		ContentCard(
			modifier = fillWidthModifier(
				Modifier
					.padding(8.dp)
					.size(24.dp)
					.clip(RoundedCornerShape(12.dp))
			)
		)
	}

	companion object {
		val contentInstance = ContentLambda()
		val altContentInstance = ContentLambda()
	}

}
