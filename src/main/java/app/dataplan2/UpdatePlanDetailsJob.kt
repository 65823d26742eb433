/*
 * Prepares the add/edit plan form. It first resets the non-recurring dates and the date-limit
 * bounds to today and tomorrow, then loads the app list. When data holds a plan id, it reads that
 * plan from the repository and copies each section of it into uiState. With a null data only the
 * defaults and the app list are set. A non-numeric data string makes toInt throw
 * NumberFormatException.
 */
package app.dataplan2

import android.content.Context
import android.util.Log
import app.date.CalendarDate
import app.date.CustomDate
import app.plan.CustomDurationTypeData
import app.plan.DataLimit
import app.plan.DataPlanName
import app.plan.DataUsageConfig
import app.plan.DateLimitValues
import app.plan.DateLimitValuesFromToDates
import app.plan.NonRecurringPlanData
import app.plan.PlanCountInfo
import app.plan.PlanDayInfo
import app.plan.PlanMonthInfo
import app.plan.PlanTypeInfo
import app.plan.PlanWeekInfo
import java.util.Calendar

internal class UpdatePlanDetailsJob(
    private val config: ZenvoZaAppsViewModel,
    private val context: Context,
    private val data: String?
) {

    suspend operator fun invoke() {
        // tomorrow is derived from today's millis rather than from a second clock read, so the two
        // are exactly one calendar day apart; Calendar.add rolls month and year, so 31 Dec becomes
        // 1 Jan of the next year.
        val today = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        val tomorrow = Calendar.getInstance().apply {
            timeInMillis = today.timeInMillis
            add(Calendar.DATE, 1)
        }
        // CustomDate takes day, month, year while CalendarDate takes year, month, day, and both
        // get the zero-based Calendar.MONTH. The first limit pair has only a toDate of today and
        // the second only a fromDate of tomorrow.
        config.uiState.value = config.uiState.value.copy(nonRecurringPlanData = NonRecurringPlanData(
                today.run { CustomDate(get(Calendar.DAY_OF_MONTH),
                                       get(Calendar.MONTH),
                                       get(Calendar.YEAR)) },
                tomorrow.run { CustomDate(get(Calendar.DAY_OF_MONTH),
                                          get(Calendar.MONTH),
                                          get(Calendar.YEAR)) }
            ), dateLimitValues = DateLimitValues(
                today.run { DateLimitValuesFromToDates(fromDate = null, toDate = CalendarDate(get(Calendar.YEAR),
                                                                             get(Calendar.MONTH),
                                                                             get(Calendar.DAY_OF_MONTH))) },
                tomorrow.run { DateLimitValuesFromToDates(toDate = null, fromDate = CalendarDate(get(Calendar.YEAR),
                                                                                  get(Calendar.MONTH),
                                                                                  get(Calendar.DAY_OF_MONTH))) }
            ))
        // This runs for new and existing plans alike, since it comes before the data check.
        config.loadAppsList(context, false)
        // When present, data must be a decimal integer string; its value becomes both planId and
        // lastPlanId, which SavePlanDetailsJob uses to choose update over insert.
        data?.toInt()?.let {
            config.lastPlanId = it
            config.planId = it
            Log.d(config.tag, "updatePlanDetails()")
            // The !! requires the repository to hold a plan for this id; a missing plan throws
            // NullPointerException.
            val planInfo = config.repository.getPlanById(it)!!
            config.plan = planInfo
            Log.d(config.tag, planInfo.toString())
            // This is filled only for non-recurring plans; recurring plans keep the today/tomorrow
            // defaults set above.
            val nonRecurringData = NonRecurringPlanData()
            if (!planInfo.isRecurringPlan) {
                val nonRecurringPlan = planInfo.nonRecurringPlan
                // startDay and endDay are read as epoch milliseconds and split into year,
                // zero-based month and day in the device's default time zone.
                val startMillis = nonRecurringPlan.startDay.toLong()
                val endMillis = nonRecurringPlan.endDay.toLong()
                val startCalendar = Calendar.getInstance().apply { timeInMillis = startMillis }
                // The date objects are changed in place, so nonRecurringData carries the new
                // values without a copy.
                nonRecurringData.planStartDate.apply {
                    year = startCalendar.get(Calendar.YEAR)
                    month = startCalendar.get(Calendar.MONTH)
                    day = startCalendar.get(Calendar.DAY_OF_MONTH)
                }
                val endCalendar = Calendar.getInstance().apply { timeInMillis = endMillis }
                nonRecurringData.planEndDate.apply {
                    year = endCalendar.get(Calendar.YEAR)
                    month = endCalendar.get(Calendar.MONTH)
                    day = endCalendar.get(Calendar.DAY_OF_MONTH)
                }
            }
            // Every duration section is rebuilt from the stored plan, but only the one matching
            // durationType shows its choices, and only for a recurring plan; durationType 1 with
            // isRecurring true shows the weekly choices and hides the rest. The custom cycle
            // length is stored as text, which SavePlanDetailsJob parses back with toInt.
            val isRecurring = planInfo.isRecurringPlan
            // Duration types: 0 daily, 1 weekly, 2 monthly, 3 custom, 4 three months
            config.uiState.value = config.uiState.value.copy(isRecurringPlanData=PlanTypeInfo(showIsRecurringPlan=true,
                                                         isRecurringPlan=isRecurring),
                        dataPlanName=DataPlanName(showCard=true,
                                                  planName=planInfo.planName),
                        selectedNetworkType=planInfo.networkType,
                        selectedDurationType=planInfo.durationType,
                        dailyDurationTypeData=DataUsageConfig(showDailyPlanChoices=(
                                                                      planInfo.durationType == 0 &&
                                                                      isRecurring
                                                              ),
                                                              startTimeMinute=planInfo.dailyRecurringPlan.startTimeMinute,
                                                              startTimeHour=planInfo.dailyRecurringPlan.startTimeHour),
                        weeklyDurationTypeData=PlanWeekInfo(showWeeklyPlanChoices=(
                                                                    planInfo.durationType == 1 &&
                                                                    isRecurring
                                                            ),
                                                            planStartDay=planInfo.weeklyRecurringPlan.startDay),
                        monthlyDurationTypeData=PlanDayInfo(showMonthlyPlanChoices=(
                                                                    planInfo.durationType == 2 &&
                                                                    isRecurring
                                                            ),
                                                            planStartDay=planInfo.monthlyRecurringPlan.startDay),
                        threeMonthsDurationTypeData=PlanMonthInfo(showThreeMonthPlanChoices=(
                                                                          planInfo.durationType == 4 &&
                                                                          isRecurring
                                                                  ),
                                                                  planStartMonth=planInfo.threeMonthsRecurringPlan.startDay),
                        customDurationTypeData=CustomDurationTypeData(showCard=(
                                                                              planInfo.durationType == 3 &&
                                                                              isRecurring
                                                                      ),
                                                                      planStartDay=planInfo.customRecurringPlan.startDay,
                                                                      planCycleDuration=planInfo.customRecurringPlan.cycleDuration.toString()),
                        nonRecurringPlanData=(if (planInfo.isRecurringPlan) config.uiState.value.nonRecurringPlanData else nonRecurringData),
                        dataLimit=DataLimit(showLimitedDataSwitch=true,
                                            isLimitedData=planInfo.dataLimitValues.isLimitedData,
                                            dataLimitValue=planInfo.dataLimitValues.dataLimitValue,
                                            dataUnitId=planInfo.dataLimitValues.dataLimitUnit),
                        zenvoZaAppsData=PlanCountInfo(showZenvoZaAppsChoice=true,
                                                        numberOfZenvoZaApps=planInfo.numberOfZenvoZaApps))
        }
    }

}
