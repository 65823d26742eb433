package illustrations

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import oh.mypackage.hasnoname.R

/**
 * The illustration at the top of the personalised-tips consent page, centred, with [imagePadding]
 * of the width left free on each side.
 */
@Composable
fun TipsHeaderImage(imagePadding: Float) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.illustration_tips_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(1f - 2 * imagePadding).aspectRatio(1.5f),
            contentScale = ContentScale.Fit,
        )
    }
}
