/*
 * Chooses an onboarding screen by kind and wires its continue action to a NavigateAction with the
 * same kind, so finishing screen k moves navigation on from step k. Kinds 1 to 3 read
 * steps[kind].goal and progress from the shared OnboardingFlow. Any kind from 4 up shows the
 * finish screen, which reads steps[4] and uses ModifierProvider instead of NavigateAction.
 */
package app.nav.graph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose2.AppComponentsKt
import app.core2.ComposeUtils
import m5.c0_2
import m5.l_2
import onboarding.OnboardingFlow
import app.probe.ProbeUtils
import app.screens.ComposeScreens
import animation.transition.q_2

class NavScreenContent(
    val kind: Int,
    val navController: c0_2,
    val callback: () -> Unit,
    val state: OnboardingFlow,
) : @Composable (q_2, l_2) -> Unit {

    /**
     * The two secondary constructors differ only in parameter order; this one fixes kind 0, and
     * the next one fixes kind 4, the finish screen.
     */
    constructor(navController: c0_2, state: OnboardingFlow, callback: () -> Unit) :
            this(0, navController, callback, state)

    constructor(state: OnboardingFlow, callback: () -> Unit, navController: c0_2) :
            this(4, navController, callback, state)

    @Composable
    override fun invoke(scope: q_2, entry: l_2) {
        buildScreen(scope, entry)
    }

    @Composable
    fun buildScreen(scope: q_2, entry: l_2) {
        when (kind) {
            0 -> ComposeUtils.OnboardingIntroScreen(
                content = NavigateAction(0, navController, callback, state)
            )

            // selected_goal becomes null when entry.a() returns null.
            1 -> ProbeUtils.GoalSelectionScreen(
                selectedGoalName   = entry.a()?.getString("selected_goal"),
                wasScreenTimeGoal  = state.steps[1].goal,
                isScreenOnGoal     = state.progress,
                onNext             = (NavigateAction(1, navController, callback, state))
            )

            2 -> ProbeUtils.GoalTargetScreen(
                isScreenOnGoal = state.steps[2].goal,
                otherGoal = state.progress,
                onBack = NavigateAction(2, navController, callback, state)
            )

            // The steps list must hold at least four entries for this branch and at least five for
            // the finish branch, or the indexing throws.
            3 -> ComposeScreens.UsageAccessPermissionPage(
                state.steps[3].goal,
                state.progress,
                null,
                NavigateAction(3, navController, callback, state),
                currentComposer, 0, 4
            )

            else -> AppComponentsKt.OnboardingFinishScreen(
                screenTimeGoal = state.steps[4].goal,
                onNext = ModifierProvider(callback, navController, state)
            )
        }
    }
}
