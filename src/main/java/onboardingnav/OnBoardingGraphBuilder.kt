package onboardingnav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.nav.graph.NavHostBuilder
import m5.c0_2
import onboardingdata.OnBoardingData

/** The onboarding graph's builder: NavHostBuilder's mode 1 (welcome, usage access, location, battery, data collection). */
@Suppress("UNCHECKED_CAST")
fun OnBoardingGraphBuilder(navController: NavController, onBoardingData: OnBoardingData, onBoardingComplete: () -> Unit): (NavGraphBuilder) -> Unit =
    NavHostBuilder(navController as c0_2, onBoardingData, onBoardingComplete) as (NavGraphBuilder) -> Unit
