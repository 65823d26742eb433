package usage

import android.content.Context
import app.data.AppInfoRepository
import apps.AppsDataSource

/** The installed-apps sync under the name the splash uses: AppInfoRepository over the apps table. */
fun BatteryChecker(context: Context?, appsDataSource: AppsDataSource): AppInfoRepository =
    AppInfoRepository(context!!, appsDataSource)
