/*
 * Pairs a network name with its download and upload speed data and background colour.
 */
package homestate

import androidx.compose.ui.graphics.Color
import lm.NetworkSpeedData

data class SpeedData(
    val currentNetwork: String,
    val downloadSpeedData: NetworkSpeedData,
    val uploadSpeedData: NetworkSpeedData,
    val backgroundColor: Color,
)
