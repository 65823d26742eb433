/*
 * Callback that starts RunSpeedTestCoroutine on the view model's scope on Dispatchers.Default,
 * handing it a NavigationLambda built from the nav controller and a number chosen by variant.
 */
package app.speedtest.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.speedtest.SpeedTestViewModel
import app.speedtest.RunSpeedTestCoroutine
import app.datausage.ui.NavigationLambda
import app.ui.AppNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchAction(
    private val viewModel: SpeedTestViewModel,
    private val navController: NavController,
    private val variant: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Variant 0 builds the NavigationLambda with 7, any other variant with 8; navController
        // must really be an AppNavController, or the cast throws ClassCastException before
        // anything is launched.
        when(variant) {
            0 -> viewModel.viewModelScope.launch(
                Dispatchers.Default,
                block = RunSpeedTestCoroutine(viewModel, NavigationLambda(navController as AppNavController, 7) as () -> Unit, null)
            )
            else -> viewModel.viewModelScope.launch(
                Dispatchers.Default,
                block = RunSpeedTestCoroutine(viewModel, NavigationLambda(navController as AppNavController, 8) as () -> Unit, null)
            )
        }
    }
}
