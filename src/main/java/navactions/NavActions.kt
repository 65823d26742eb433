package navactions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewmodel.CreationExtras
import app.data.AppUsageTracker
import app.data.DataPlanUsageRepository
import app.splash.SplashViewModel
import app.tips.DataSavingTipsDaoImpl
import apps.AppsRepository
import dialog.DialogController
import navigation.NavController
import oh.mypackage.hasnoname.database.MyDatabase
import planrepository.DataPlanInfoRepository
import prefs.AppPreferences

/** A screen's back action: goes back one screen. */
class BackAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/** Opens the app's own store listing (the update dialog's button): the store app, else the store's web page. */
class OpenStoreAction(private val context: Context?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val context = context!!
        val packageName = context.packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}

/** Builds the splash's view model over the app's database, settings and usage stats. */
internal class SplashViewModelCreator(private val context: Context?, private val kind: Int) : (CreationExtras) -> SplashViewModel {
    override fun invoke(extras: CreationExtras): SplashViewModel {
        val context = context!!
        val database = MyDatabase.getInstance(context)
        val apps = AppsRepository(database.appsDao())
        return SplashViewModel(
            AppPreferences.load(context), DialogController(), apps,
            DataPlanInfoRepository(database.planDao()), DataSavingTipsDaoImpl(database.dataSavingTipsDao()),
            DataPlanUsageRepository(context), AppUsageTracker(context, apps),
        )
    }
}
