package ui.widget

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.unit.dp
import modifier.EmptyModifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lowered icon (ImagePainterKt) paints a vector at the icon size, described for accessibility. */
@RunWith(RobolectricTestRunner::class)
class ImagePainterKtTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun vectorIconIsDrawnAtTheIconSizeWithItsDescription() {
        activity.setup().get().setContent {
            // Defaults 4 and 8: the modifier and the tint (the content colour) are left to the icon.
            ImagePainterKt.ImageFromVector(Icons.Filled.Star, "Favourite", EmptyModifier.INSTANCE, 0L, currentComposer, 0, 12)
        }

        val icon = compose.onNodeWithContentDescription("Favourite")
        icon.assertWidthIsEqualTo(24.dp).assertHeightIsEqualTo(24.dp)
        assertEquals(Role.Image, icon.fetchSemanticsNode().config[SemanticsProperties.Role])
    }
}
