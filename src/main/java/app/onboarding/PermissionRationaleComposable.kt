/*
 * Shows a single text block explaining why a permission is needed. The text is styled with the
 * section style built from the current value of r6_2.b.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import app.resources.ShimmerTypography
import app.util.AppUtils
import oh.mypackage.hasnoname.R
import app.compose.internal.p6_2
import app.compose.internal.r6_2

class PermissionRationaleComposable(val kind: Int) {

    @Composable
    operator fun invoke() {
        // Any non-zero kind shows the location description; kind 0 shows the background-running
        // text.
        if (this.kind != 0) {
            p6_2.b(AppUtils.getStringResource(R.string.location_permission_description), style = ShimmerTypography.sectionStyle(r6_2.b.current))
        } else {
            p6_2.b(AppUtils.getStringResource(R.string.allow_app_to_run_in_the_background), style = ShimmerTypography.sectionStyle(r6_2.b.current))
        }
    }

    companion object {
        /**
         * Shared instances so callers need not create one per composition: BACKGROUND is kind 0
         * and LOCATION is kind 1.
         */
        @JvmField
        val BACKGROUND: PermissionRationaleComposable = PermissionRationaleComposable(0)

        @JvmField
        val LOCATION: PermissionRationaleComposable = PermissionRationaleComposable(1)
    }
}
