/*
 * Validates the edited plan held in the view model's uiState and then stores it through the
 * repository. Each failed check sets its section's showError flag and returns before anything is
 * saved, while a passed check clears that flag. A non-null lastPlanId leads to an update, and
 * otherwise an insert whose generated id becomes planId. Afterwards it marks plans as changed and
 * calls completeSave on the main dispatcher.
 */
package app.dataplan2

import android.content.Context
import android.util.Log
import app.core.Callback
import app.flags.PlanChangeFlags
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SavePlanDetailsJob(
    private val config: ZenvoZaAppsViewModel,
    private val context: Context,
    private val onComplete: Callback
) {

    suspend operator fun invoke() {
        val uiState = config.uiState
        if (uiState.value.isRecurringPlanData.isRecurringPlan) {
            // Duration type 3 is the custom plan
            if (uiState.value.selectedDurationType == 3) {
                // Only parsability matters and the parsed Int is discarded, so "30" passes, while
                // "30d" or an empty field sets showError and aborts the save.
                try {
                    uiState.value.customDurationTypeData.planCycleDuration.toInt()
                    uiState.value = uiState.value.copy(customDurationTypeData=uiState.value.customDurationTypeData.copy(
                            showError = false
                    ))
                } catch (e: NumberFormatException) {
                    uiState.value = uiState.value.copy(customDurationTypeData=uiState.value.customDurationTypeData.copy(
                            showError = true
                    ))
                    return
                }
            }
        } else {
            // Both dates are written into one Calendar, so hour and minute come from the current
            // time and cancel out in the comparison; months are zero-based, as filled from
            // Calendar.MONTH.
            val calendar = Calendar.getInstance()
            val startDate = config.uiState.value.nonRecurringPlanData.planStartDate
            val endDate = config.uiState.value.nonRecurringPlanData.planEndDate
            calendar[Calendar.MONTH] = startDate.month
            calendar[Calendar.YEAR] = startDate.year
            calendar[Calendar.DAY_OF_MONTH] = startDate.day
            val startMillis = calendar.timeInMillis
            calendar[Calendar.MONTH] = endDate.month
            calendar[Calendar.YEAR] = endDate.year
            calendar[Calendar.DAY_OF_MONTH] = endDate.day
            // An end date equal to the start date also fails, so the end must be at least one day
            // later.
            if (calendar.timeInMillis <= startMillis) {
                uiState.value = uiState.value.copy(nonRecurringPlanData=uiState.value.nonRecurringPlanData.copy(showError = true))
                return
            } else {
                uiState.value = uiState.value.copy(nonRecurringPlanData=uiState.value.nonRecurringPlanData.copy(showError = false))
            }
        }
        if (uiState.value.dataLimit.isLimitedData) {
            try {
                // This is the same parse-only check as for the custom duration: the limit must
                // read as a Double, such as "1.5".
                uiState.value.dataLimit.dataLimitValue.toDouble()
                uiState.value = uiState.value.copy(dataLimit = uiState.value.dataLimit.copy(showError = false))
            } catch (e: NumberFormatException) {
                uiState.value = uiState.value.copy(dataLimit = uiState.value.dataLimit.copy(showError = true))
                return
            }
        }
        Log.d(config.tag, "Saving plan details...")
        Log.d(config.tag, "editPlanId = ${config.lastPlanId}")
        val editPlanId = config.lastPlanId
        if (editPlanId != null) {
            config.planId = editPlanId
            val dataPlanSummary = config.buildPlanSummary(editPlanId)
            config.repository.updatePlan(dataPlanSummary)
            config.plan = dataPlanSummary
        } else {
            // A new plan is built with id 0 and then gets the id returned by insertPlan, so planId
            // is set before the !! below.
            val dataPlanSummary = config.buildPlanSummary(0)
            config.planId = config.repository.insertPlan(dataPlanSummary).toInt()
            config.plan = dataPlanSummary.copy(planId = config.planId!!)
        }
        // When isrooted is set, only the SHOW_DATA_PLAN_SCREEN preference is cleared; otherwise
        // the app selection is saved through saveZenvoZaApps.
        if (config.isrooted) {
            context.getSharedPreferences("settings_shared_preferences_file",
                                         Context.MODE_PRIVATE)
                .edit()
                .putBoolean("SHOW_DATA_PLAN_SCREEN",
                            false)
                .apply()
        } else {
            config.saveZenvoZaApps()
        }
        PlanChangeFlags.plansChanged = true
        withContext(Dispatchers.Main) {
            completeSave(onComplete)
        }
    }
}
