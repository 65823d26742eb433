/*
 * ViewModel factory that builds one of ten view models chosen by modelType, creating their
 * repositories from MyDatabase.getInstance and wiring lifecycle helpers for some of them.
 * dependency must be a Context for modes 0 to 8 and an AppsRepository for any other value. Modes
 * 1, 2, 5 and 8 further require that Context to be an AskPermissions, which becomes the owner of a
 * new DestroyOnStop handed to the model. modelClass is never read, so the caller must pair
 * modelType with the class it asks for.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import apps.AppsRepository
import appslist.AppsViewModel
import app.dataplan.DataUsageViewModel
import app.flow.PlanViewModel
import helpers.DestroyOnStop
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.database.MyDatabase
import eo.OnboardingViewModel
import permissions.PermissionsViewModel
import plans.PlanRepository
import preferences.PreferencesViewModel
import prefs.SharedPrefUtil
import app.datasaver.tips.DataSavingTipsViewModel
import app.datasaver.tips.TipsViewModel
import app.speedtest.SpeedTestViewModel
import app.tips.DataSavingTipsDaoImpl
import app.data.AppUsageTracker
import app.data.DataPlanUsageRepository
import app.zenvoza.ZenvoZaAppInfoRepository
import app.dataplan2.ZenvoZaAppsViewModel

/**
 * Simplifies creation of ViewModel with parameters
 */
class ViewModelFactory(
    val dependency: Any,
    val modelType: Int
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Mapping: 0 PlanViewModel, 1 ZenvoZaAppsViewModel, 2 DataSavingTipsViewModel, 3
        // TipsViewModel, 4 DataUsageViewModel, 5 SpeedTestViewModel, 6 PreferencesViewModel, 7
        // OnboardingViewModel, 8 PermissionsViewModel, and anything else AppsViewModel.
        when (modelType) {
            0 -> {
                val app = dependency as Context
                // The database is always opened from the application context, even when the passed
                // context is an activity.
                val planRepository = PlanRepository(MyDatabase.getInstance(app.applicationContext).planDao())
                return PlanViewModel(planRepository) as T
            }
            1 -> {
                val context = dependency as Context
                val database = MyDatabase.getInstance(context.applicationContext)
                val destroyOnStop = DestroyOnStop()
                // Casting to AskPermissions requires the context to be one; any other context
                // throws ClassCastException here, before the model is built.
                destroyOnStop.owner = context as AskPermissions
                val planRepository = PlanRepository(database.planDao())
                val appsRepository = AppsRepository(database.appsDao())
                val zenvoZaAppInfoRepository = ZenvoZaAppInfoRepository(database.zenvoZaAppInfoDao())
                return ZenvoZaAppsViewModel(planRepository, appsRepository, zenvoZaAppInfoRepository, destroyOnStop) as T
            }
            2 -> {
                val context = dependency as Context
                val repository = DataSavingTipsDaoImpl(MyDatabase.getInstance(context.applicationContext).dataSavingTipsDao())
                val destroyOnStop = DestroyOnStop()
                destroyOnStop.owner = context as AskPermissions
                // owner was assigned two lines above, so the !! cannot fail. SharedPrefUtil
                // receives the owner's application context.
                return DataSavingTipsViewModel(repository, SharedPrefUtil(destroyOnStop.owner!!.applicationContext), destroyOnStop) as T
            }
            3 -> {
                val context = dependency as Context
                val repository = DataSavingTipsDaoImpl(MyDatabase.getInstance(context.applicationContext).dataSavingTipsDao())
                // Builds the same tips repository as mode 2 but with no DestroyOnStop, so the
                // context need not be an AskPermissions.
                return TipsViewModel(repository, SharedPrefUtil(context.applicationContext)) as T
            }
            4 -> {
                val context = dependency as Context
                val database = MyDatabase.getInstance(context.applicationContext)
                val appsRepository = AppsRepository(database.appsDao())
                val planRepository = PlanRepository(database.planDao())
                val tipsRepository = DataSavingTipsDaoImpl(database.dataSavingTipsDao())
                // DataPlanUsageRepository and AppUsageTracker receive the passed context itself,
                // not its application context. The tracker shares the apps repository built above.
                val repository = DataPlanUsageRepository(context)
                val appUsageTracker = AppUsageTracker(context, appsRepository)
                return DataUsageViewModel(planRepository, tipsRepository, repository, appUsageTracker) as T
            }
            5 -> {
                val destroyOnStop = DestroyOnStop()
                val context = dependency as Context
                destroyOnStop.owner = context as AskPermissions
                return SpeedTestViewModel(destroyOnStop, SharedPrefUtil(destroyOnStop.owner!!.applicationContext)) as T
            }
            6 -> {
                val context = dependency as Context
                // Unlike mode 7, SharedPrefUtil here receives the passed context, not its
                // application context.
                return PreferencesViewModel(SharedPrefUtil(context)) as T
            }
            7 -> {
                val context = dependency as Context
                return OnboardingViewModel(SharedPrefUtil(context.applicationContext)) as T
            }
            8 -> {
                val destroyOnStop = DestroyOnStop()
                val context = dependency as Context
                destroyOnStop.owner = context as AskPermissions
                return PermissionsViewModel(destroyOnStop) as T
            }
            else -> {
                // Any modelType outside 0 to 8 lands here, where dependency must itself be an
                // AppsRepository rather than a Context.
                return AppsViewModel(dependency as AppsRepository) as T
            }
        }
    }
}
