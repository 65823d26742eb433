/*
 * Configuration screen for the with-plan widget: it reads the widget id from the launching intent
 * and finishes at once if none is given. For a premium user, per the IS_PREMIUM_USER preference,
 * it draws the widget through ProbeUtils.updateWidgetWithPlan and returns RESULT_OK with that id.
 * Otherwise it opens PaywallActivity and leaves the result canceled.
 */
package oh.mypackage.hasnoname.feature.menu.widget.configuration

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.feature.activities.PaywallActivity
import app.probe.ProbeUtils
import widgetdata.LoadedView

class AppWidgetWithPlanConfigureActivity : Activity() {
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first so that every early finish cancels the widget placement, as the host expects
        // from a configure activity.
        setResult(RESULT_CANCELED)
        val rootView = layoutInflater.inflate(R.layout.app_widget_with_plan_configure, null, false)
            ?: throw NullPointerException("rootView")
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        setContentView(rootView as LinearLayout)

        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        val preferences = getSharedPreferences("settings_shared_preferences_file", MODE_PRIVATE)
        val isPremiumUser: Boolean = preferences.getBoolean("IS_PREMIUM_USER", false)

        if (isPremiumUser ) {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            ProbeUtils.updateWidgetWithPlan(
                this,
                appWidgetManager,
                appWidgetId,
                LoadedView(),
                false
            )
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)
        } else {
            startActivity(
                Intent(this,PaywallActivity::class.java)
            )
        }

        // Every path finishes here, so the layout is shown only briefly.
        finish()
    }
}
