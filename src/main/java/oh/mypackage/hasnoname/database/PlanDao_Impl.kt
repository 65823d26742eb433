package oh.mypackage.hasnoname.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import dataplan.CustomRecurringPlan
import dataplan.DailyRecurringPlan
import dataplan.DataLimitValues
import dataplan.DataPlanInfo
import dataplan.MonthlyRecurringPlan
import dataplan.NonRecurringPlan
import dataplan.ThreeMonthsRecurringPlan
import dataplan.WeeklyRecurringPlan

class PlanDao_Impl(private val database: MyDatabase) : PlanDao {

    override suspend fun getAll(): List<DataPlanInfo> =
        read("SELECT * FROM PLANS_TABLE ORDER BY PLAN_ID", emptyArray())

    override suspend fun getPlanById(planId: Int): DataPlanInfo? =
        read("SELECT * FROM PLANS_TABLE WHERE PLAN_ID = ?", arrayOf(planId)).firstOrNull()

    override suspend fun insertPlan(plan: DataPlanInfo): Long {
        val values = values(plan)
        if (plan.planId == 0) values.remove("PLAN_ID")
        return database.openHelper.writableDatabase.insert("PLANS_TABLE", SQLiteDatabase.CONFLICT_ABORT, values)
    }

    override suspend fun updatePlan(plan: DataPlanInfo) {
        database.openHelper.writableDatabase.update(
            "PLANS_TABLE", SQLiteDatabase.CONFLICT_ABORT, values(plan), "PLAN_ID = ?", arrayOf(plan.planId)
        )
    }

    override suspend fun delete(planId: Int) {
        database.openHelper.writableDatabase.delete("PLANS_TABLE", "PLAN_ID = ?", arrayOf(planId))
    }

    private fun read(sql: String, args: Array<Any?>): List<DataPlanInfo> =
        database.openHelper.readableDatabase.query(sql, args).use { cursor ->
            val plans = ArrayList<DataPlanInfo>(cursor.count)
            while (cursor.moveToNext()) plans.add(plan(cursor))
            plans
        }

    private fun plan(c: Cursor): DataPlanInfo {
        fun int(column: String) = c.getInt(c.getColumnIndexOrThrow(column))
        fun text(column: String) = c.getString(c.getColumnIndexOrThrow(column))
        return DataPlanInfo(
            int("PLAN_ID"),
            text("PLAN_NAME"),
            int("IS_RECURRING_PLAN") != 0,
            int("NETWORK_TYPE"),
            int("DURATION_TYPE"),
            int("NO_ZERO_RATED_APPS"),
            DataLimitValues(int("DATA_LIMIT_UNIT"), text("DATA_LIMIT_VALUE"), int("IS_LIMITED_DATA") != 0),
            DailyRecurringPlan(int("DAILY_START_TIME_MINUTE"), int("DAILY_START_TIME_HOUR")),
            WeeklyRecurringPlan(int("WEEKLY_START_DAY")),
            MonthlyRecurringPlan(int("MONTHLY_START_DAY")),
            ThreeMonthsRecurringPlan(int("THREE_MONTHS_START_DAY")),
            CustomRecurringPlan(int("CUSTOM_START_DAY"), int("CUSTOM_CYCLE_DURATION")),
            NonRecurringPlan(text("NON_RECURRING_START_DAY"), text("NON_RECURRING_END_DAY"))
        )
    }

    private fun values(plan: DataPlanInfo) = ContentValues().apply {
        put("PLAN_ID", plan.planId)
        put("PLAN_NAME", plan.planName)
        put("IS_RECURRING_PLAN", plan.isRecurringPlan)
        put("NETWORK_TYPE", plan.networkType)
        put("DURATION_TYPE", plan.durationType)
        put("NO_ZERO_RATED_APPS", plan.numberOfZenvoZaApps)
        put("IS_LIMITED_DATA", plan.dataLimitValues.isLimitedData)
        put("DATA_LIMIT_VALUE", plan.dataLimitValues.dataLimitValue)
        put("DATA_LIMIT_UNIT", plan.dataLimitValues.dataLimitUnit)
        put("DAILY_START_TIME_MINUTE", plan.dailyRecurringPlan.startTimeMinute)
        put("DAILY_START_TIME_HOUR", plan.dailyRecurringPlan.startTimeHour)
        put("WEEKLY_START_DAY", plan.weeklyRecurringPlan.startDay)
        put("MONTHLY_START_DAY", plan.monthlyRecurringPlan.startDay)
        put("THREE_MONTHS_START_DAY", plan.threeMonthsRecurringPlan.startDay)
        put("CUSTOM_START_DAY", plan.customRecurringPlan.startDay)
        put("CUSTOM_CYCLE_DURATION", plan.customRecurringPlan.cycleDuration)
        put("NON_RECURRING_START_DAY", plan.nonRecurringPlan.startDay)
        put("NON_RECURRING_END_DAY", plan.nonRecurringPlan.endDay)
    }
}
