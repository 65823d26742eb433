package app.onboarding2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.onboarding.PermissionRationaleComposable
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoScreenContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePersonalisedTipsPiecesAndTheLocationRationaleRender() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                InfoScreenContent()
                PermissionRationaleComposable.LOCATION()
                LazyColumn { item { SpacedItemContent() } }
            }
        }
        compose.onNodeWithText(activity.getString(oh.mypackage.hasnoname.R.string.personalized_data_saving_tips)).assertExists()
        compose.onNodeWithText(activity.getString(oh.mypackage.hasnoname.R.string.we_use_android_usage_access_permission)).assertExists()
        compose.onNodeWithText(activity.getString(oh.mypackage.hasnoname.R.string.location_permission_description)).assertExists()
        compose.onNodeWithText(activity.getString(oh.mypackage.hasnoname.R.string.max_data_saver_configuration)).assertExists()
    }
}
