package app.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.content.AppNavController
import app.screens.ComposeScreens

/** The screens app.dataplan.DispatchingComposable reaches under this class; only the members it calls. */
object CdmaSignalChecks {
    /**
     * DispatchingComposable's kind 1, a screen over a nav controller, a context and a size: the plan screen
     * (ComposeScreens.DataPlanScreen) with [spacing] as its title size and no plan picked (defaults bit 8).
     */
    @Composable
    @JvmStatic
    fun showCdmaChecks(navController: AppNavController, context: Context, spacing: Float) =
        ComposeScreens.DataPlanScreen(navController, spacing, context, null, currentComposer, 0, 8)
}
