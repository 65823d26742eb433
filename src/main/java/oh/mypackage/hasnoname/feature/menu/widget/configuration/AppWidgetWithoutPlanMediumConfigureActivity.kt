/*
 * Same flow as the with-plan configure activity, but for the medium widget without a plan. A
 * missing or invalid widget id ends it at once. A premium user gets the widget drawn by
 * ComposeUtils.updateWidgetWithoutPlan from a fresh ViewSnapshot and an OK result. Anyone else is
 * sent to PaywallActivity with the result left canceled.
 */
package oh.mypackage.hasnoname.feature.menu.widget.configuration

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import app.core2.ComposeUtils
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.feature.activities.PaywallActivity
import widgetdata.ViewSnapshot

class AppWidgetWithoutPlanMediumConfigureActivity : Activity() {
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A canceled result is the default, so the host drops the widget unless the premium branch
        // replaces it.
        setResult(RESULT_CANCELED)
        val rootView = layoutInflater.inflate(R.layout.app_widget_without_plan_medium_configure, null, false)
            ?: throw NullPointerException("rootView")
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
        // False when the key has never been written, so a fresh install goes to the paywall.
        val isPremiumUser: Boolean = preferences.getBoolean("IS_PREMIUM_USER", false)

        if (isPremiumUser ) {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            ComposeUtils.updateWidgetWithoutPlan(
                this,
                appWidgetManager,
                appWidgetId,
                ViewSnapshot(),
                false
            )
            // The host reads the widget id back from this result intent.
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)
        } else {
            startActivity(
                Intent(this,PaywallActivity::class.java)
            )
        }

        finish()
    }
}
