package oh.mypackage.hasnoname.database

import dataplan.DataPlanInfo

/** PLANS_TABLE. */
interface PlanDao {
    suspend fun getAll(): List<DataPlanInfo>

    suspend fun getPlanById(planId: Int): DataPlanInfo?

    /** Returns the new PLAN_ID; a planId of 0 lets the table pick it. */
    suspend fun insertPlan(plan: DataPlanInfo): Long

    suspend fun updatePlan(plan: DataPlanInfo)

    suspend fun delete(planId: Int)
}
