/*
 * Click callback that, for every variant value, calls the view model's onTestButtonClick with the
 * held context and true.
 */
package app.speedtest.ui

import android.content.Context
import app.speedtest.SpeedTestViewModel

class ConnectAction(
    private val viewModel: SpeedTestViewModel,
    private val context: Context,
    private val variant: Int
) : () -> Unit {
    override fun invoke() = when (variant) {
        0 -> viewModel.onTestButtonClick(context, true)
        else -> viewModel.onTestButtonClick(context, true)
    }
}
