/*
 * Holds the plan screen's state: the selected plan id, a premium flag, a completion flag and a
 * flow of plan summaries. getPremiumUserStatus must run before getAllPlans, because only it sets
 * planAnalysisUtil, which analyzePlans needs.
 */
package app.flow

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DataPlanUsageRepository
import app.repository.DataPlanInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PlanViewModel(val repository: DataPlanInfoRepository) : ViewModel() {
    private val tag = PlanViewModel::class.java.simpleName
    private val analysisComplete = mutableStateOf(value = false)
    internal val premiumUser = mutableStateOf(value = false)
    private val resultsFlow = MutableStateFlow<List<Any>>(value = emptyList())
    /**
     * Set by PremiumStatusCoroutine; analyzePlans throws if it runs before this lateinit is set.
     */
    internal lateinit var planAnalysisUtil: DataPlanUsageRepository

    val planId = mutableStateOf(value = 0) // id of the plan to delete
    val analysisCompleteState: MutableState<Boolean> = analysisComplete
    val premiumUserState: MutableState<Boolean> = premiumUser
    val resultsFlowState = resultsFlow

    init {
        Log.d(tag, "init")
    }

    /**
     * Builds one summary per stored plan, in repository order, then sets completion and emits the
     * whole list; no stored plans gives an empty list.
     */
    internal suspend fun analyzePlans() {
        repository.getAllPlanInfo().map { planDataInfo ->
            Log.d(tag, planDataInfo.toString())
            planAnalysisUtil.buildPlanSummary(plan = planDataInfo)
        }.also {
            analysisComplete.value = true
            resultsFlow.emit(value = it)
        }
    }

    /**
     * Deletes the plan whose id is in planId, then reanalyzes, on the IO dispatcher.
     */
    fun getAllPlans() = viewModelScope.launch(context = Dispatchers.IO) {
        PlanAnalysisCoroutine(this@PlanViewModel).invoke()
    }

    /**
     * Loads the premium flag and the summary builder, then runs the first analysis.
     */
    fun getPremiumUserStatus(context: Context) = viewModelScope.launch {
        PremiumStatusCoroutine(context, this@PlanViewModel).invoke()
    }

    override fun onCleared() {
        Log.d(tag,"onCleared()")
        super.onCleared()
    }

}
