package app.speedtest.model

import androidx.compose.ui.graphics.Color
import app.resources.AppColors
import app.speedtest.type.TestType
import oh.mypackage.hasnoname.R

/** The figure the gauge shows: its title, which half of the test it is, its colour and the speed. */
data class TestResultItem(
    val title: Int = R.string.download,
    val type: TestType = TestType.DOWNLOAD,
    val color: Color = AppColors.downloadColor,
    val speed: SpeedUnit = SpeedUnit(0.0f, 0.0f, "", "Mbps")
)
