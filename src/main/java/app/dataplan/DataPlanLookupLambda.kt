/*
 * Holds a LazyItemScope composable lambda for use as a lazy list item that emits only a 20dp-tall
 * Spacer.
 */
package app.dataplan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DataPlanLookupLambda {

	val lambda: @Composable LazyItemScope.() -> Unit = {
		Spacer(modifier = Modifier.height(20.dp))
	}

}
