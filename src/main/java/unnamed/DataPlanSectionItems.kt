/*
 * Runs one of several Compose or state-update callbacks picked by caseIndex, reading its three
 * captured values only through casts. Case 0 shows the remove-plan confirm dialog, cases 2 to 4
 * pass three integers to applyValues, which writes them into state holders or view-model reducers,
 * and every other case composes list content. Each case expects captured1 to captured3 of
 * particular types, so pairing a case with the wrong captures fails with ClassCastException.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose2.AppComponentsKt
import app.dataplan2.ZenvoZaAppsViewModel
import date.CustomDate
import dialogs.Dialogs
import app.flow.PlanViewModel
import app.functional.MenuClickAction
import homestate.HomeScreenState
import oh.mypackage.hasnoname.R
import app.compose.internal.p4_2
import app.plan.AddOrEditDataPlanScreenState
import app.plan.OnCustomDurationTypeChange
import app.plan.OnNonRecurringPlanDaysChange
import app.util.AppUtils

// Shared body of several three-argument lambdas; caseIndex selects which one runs.
class DataPlanSectionItems(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * The runtime arguments differ per case: Compose cases receive a scope, a Composer and an Int,
     * while cases 2 to 4 receive three numbers, converted with toInt so any Number subtype is
     * accepted.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            1 -> composeItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            2 -> applyValues(
                (p1 as Number).toInt(),
                (p2 as Number).toInt(),
                (p3 as Number).toInt(),
            )

            3 -> applyValues(
                (p1 as Number).toInt(),
                (p2 as Number).toInt(),
                (p3 as Number).toInt(),
            )

            4 -> applyValues(
                (p1 as Number).toInt(),
                (p2 as Number).toInt(),
                (p3 as Number).toInt(),
            )

            // The dialog's two actions get the same view-model, state and scope captures, so its
            // confirm and dismiss handlers work on shared objects.
            0 -> {
                val sheetScope = p1 as ColumnScope
                val composer = p2 as Composer
                Dialogs.ConfirmDialog(
                    R.string.remove_data_plan,
                    R.string.are_you_sure_you_want_to_remove,
                    0,
                    0,
                    ActionRunner(captured1 as PlanViewModel, captured2 as fl.d0_2, captured3 as p4_2, 0),
                    LaunchActionLambda(0, captured3 as p4_2, captured2 as fl.d0_2),
                    composer,
                    0,
                    12
                )
            }

            else -> composeItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        }
    }

    /**
     * Repeats the caseIndex dispatch; case 4 reaches the else branch, which also catches any other
     * value.
     */
    fun applyValues(first: Int, second: Int, third: Int) {
        when (caseIndex) {
            2 -> {
                (captured1 as MutableState<Int>).value = first
                (captured2 as MutableState<Int>).value = second
                (captured3 as MutableState<Int>).value = third
            }

            3 -> {
                // The parameters arrive in reverse order: with first=3, second=2, third=1 the date
                // is day 1, month 2, year 3. The reducer event keeps the current days, and the
                // boolean flag is cleared afterwards.
                val selectedDate = CustomDate(day = third, month = second, year = first)
                (captured1 as ZenvoZaAppsViewModel).reduce(
                    OnNonRecurringPlanDaysChange(
                        selectedDate,
                        (captured2 as AddOrEditDataPlanScreenState).nonRecurringPlanData.days
                    )
                )
                (captured3 as MutableState<Boolean>).value = false
            }

            else -> {
                (captured1 as ZenvoZaAppsViewModel).reduce(
                    OnCustomDurationTypeChange(third, (captured2 as AddOrEditDataPlanScreenState).customDurationTypeData.durationType)
                )
                (captured3 as () -> Unit).invoke()
            }
        }
    }

    /**
     * Case 1 draws the back top bar; any other case draws the home data-plan area from
     * HomeScreenState.
     */
    fun composeItem(scope: LazyItemScope, composer: Composer, index: Int) {
        if (caseIndex != 1) {
            val state = captured1 as HomeScreenState
            // While loading, a shimmer placeholder is drawn in place of the list.
            if (state.showDataPlanLoading) {
                c0.u_2.a(
                    AppComponentsKt.shimmer(
                        androidx.compose.ui.draw.a_2.b(
                            androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.d_2.c(
                                    androidx.compose.foundation.layout.a_2.s(Modifier, 0.0f, 8, 1),
                                    1.0f
                                ),
                                150
                            ),
                            j0.h_2.b(12)
                        )
                    ),
                    composer,
                    0
                )
            } else {
                val context = captured2 as Context
                // An empty list shows the empty-state view with menu action 3; otherwise the list
                // gets menu action 4.
                if (state.dataPlansList.isEmpty()) {
                    AppComponentsKt.EmptyDataPlans(context, MenuClickAction(context, captured3 as m5.c0_2, 3), composer, 8)
                } else {
                    AppComponentsKt.DataPlanList(state.dataPlansList, MenuClickAction(captured2 as Context, captured3 as m5.c0_2, 4), composer, 8)
                }
            }
        } else {
            val state = captured1 as MutableState<Boolean>
            // BackClickAction case 0 receives the same state the bar reads, so a back click sets
            // it to false before logging and navigating.
            AppComponentsKt.BackTopBar(state.value, AppUtils.getString(R.string.data_plan, composer), BackClickAction(captured2 as Context, captured3 as m5.c0_2, state, 0), composer, 0, 0)
            androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.d_2.d(Modifier, 6), composer)
        }
    }
}
