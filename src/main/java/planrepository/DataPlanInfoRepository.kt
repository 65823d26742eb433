package planrepository

import dataplan.DataPlanInfo
import oh.mypackage.hasnoname.database.PlanDao

/** The stored data plans, over PLANS_TABLE. */
class DataPlanInfoRepository(private val dao: PlanDao) {

    fun getDao(): PlanDao = dao

    suspend fun getAllPlans(): List<DataPlanInfo> = dao.getAll()

    suspend fun getDataPlans(): List<DataPlanInfo> = dao.getAll()

    suspend fun getAllPlanInfo(): List<DataPlanInfo> = dao.getAll()

    suspend fun getPlanById(planId: Int): DataPlanInfo? = dao.getPlanById(planId)

    suspend fun insertPlan(plan: DataPlanInfo): Long = dao.insertPlan(plan)

    suspend fun updatePlan(plan: DataPlanInfo) = dao.updatePlan(plan)

    suspend fun delete(planId: Int) = dao.delete(planId)
}
