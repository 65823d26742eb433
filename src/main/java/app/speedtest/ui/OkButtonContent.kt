/*
 * Row content for a button: the OK string resource shown in upper case; the row scope is ignored.
 */
package app.speedtest.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.util.AppUtils
import oh.mypackage.hasnoname.R

/**
 * Content of the OK text button
 */
class OkButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        return Text(AppUtils.getStringResource(R.string.ok).uppercase())
    }

    companion object {
        /**
         * One shared instance, as the class holds no state.
         */
        val INSTANCE = OkButtonContent()
    }
}
