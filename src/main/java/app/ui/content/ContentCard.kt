package app.ui.content

import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core2.ComposeUtils

/** The app's content card (ComposeUtils.ContentCard) with the card's default shape and nothing inside. */
@Composable
fun ContentCard(modifier: Modifier) = ComposeUtils.ContentCard(modifier, CardDefaults.shape) {}
