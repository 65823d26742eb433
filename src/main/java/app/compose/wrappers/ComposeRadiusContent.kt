/*
 * Composable that forwards cornerRadius unchanged to ComposeScreens.SpacerBlock and returns its
 * result.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable
import app.screens.ComposeScreens

@Composable
fun ComposeRadiusContent(cornerRadius : Float) = ComposeScreens.SpacerBlock(cornerRadius)
