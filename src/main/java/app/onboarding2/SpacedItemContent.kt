/*
 * Renders one lazy-list item: a 20dp spacer above a full-width themed button labelled with the max
 * data saver configuration string. It is a LazyItemScope extension, so it can only be called
 * inside a lazy list item.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import app.resources.AppDimens
import app.util.AppUtils
import oh.mypackage.hasnoname.R

@Composable
fun LazyItemScope.SpacedItemContent() {

    Spacer(modifier = Modifier.height(20.dp))

    // fillMaxWidth comes before padding, so the button spans the item width minus 20dp on each
    // side.
    ThemedButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        color = AppColors.buttonBackground
    ) {
        Text(text = AppUtils.getStringResource(R.string.max_data_saver_configuration))
    }
}
