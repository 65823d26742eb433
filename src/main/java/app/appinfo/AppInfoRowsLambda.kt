/*
 * Holds every argument of one AppInfoScreen call so Compose can run the screen again with the same
 * values when it restarts that scope. invoke passes the stored values through unchanged, together
 * with the composer it is given.
 */
package app.appinfo

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import app.ui.content.CdmaSignalChecks
import m5.c0_2

// Recomposition lambda for the app info screen
class AppInfoRowsLambda(
    private val navController: c0_2,
    private val spacing: Dp,
    private val context: Context,
    private val packageName: String,
    private val state: Int?,
    private val noun: Boolean?,
    private val updateDate: String?,
    private val summary: String?,
    private val hostLabel: String?,
    private val installerLabel: String?,
    private val versionCode: String?,
    private val versionName: String?,
    private val buildType: String?,
    private val installSource: String?,
    private val targetSdk: String?,
    private val onAction: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The changed parameter is ignored, and the stored field is used instead. Its lowest bit is
     * set, which Compose reads as a forced recomposition rather than a skip. changed1 is updated
     * without that bit, and default passes through as stored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        CdmaSignalChecks.AppInfoScreen(
            navController,
            spacing,
            context,
            packageName,
            state,
            noun,
            updateDate,
            summary,
            hostLabel,
            installerLabel,
            versionCode,
            versionName,
            buildType,
            installSource,
            targetSdk,
            onAction,
            onBack,
            composer,
            updateChangedFlags(this.changed or 1),
            updateChangedFlags(changed1),
            default
        )
    }
}
