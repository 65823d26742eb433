package app.screens

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import oh.mypackage.hasnoname.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The about screen shows its title, text and version, and its back button goes back. */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun aboutShowsItsTextAndVersionAndBackReturns() {
        lateinit var nav: NavHostController
        activity.setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, "menu") {
                composable("menu") { Text("menu") }
                composable("about") { ComposeScreens.AboutScreen(nav, currentComposer, 0) }
            }
        }
        compose.runOnIdle { nav.navigate("about") }

        compose.onNodeWithText(context.getString(R.string.about)).assertExists()
        compose.onNodeWithText(context.getString(R.string.about_app_text)).assertExists()
        compose.onNodeWithText(context.getString(R.string.app_version, "1.0")).assertExists()

        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.waitForIdle()
        assertEquals("menu", nav.currentDestination?.route)
        compose.onNodeWithText("menu").assertExists()
    }
}
