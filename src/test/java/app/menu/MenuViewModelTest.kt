package app.menu

import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLog
import storage.SharedPrefUtil

@RunWith(RobolectricTestRunner::class)
class MenuViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        premium.PremiumFlags.isPremiumUser = false
    }

    private fun shownState(viewModel: MenuViewModel): MenuScreenState {
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = MenuScreenEffect(context, viewModel, null) as suspend CoroutineScope.() -> Unit)
        val deadline = System.currentTimeMillis() + 5_000
        while (!(viewModel.uiState.value as MenuScreenState).isDataReady) {
            assertTrue(System.currentTimeMillis() < deadline)
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.uiState.value as MenuScreenState
    }

    @Test
    fun theMenuShowsThePremiumStateAndLogsItsView() {
        val prefs = SharedPrefUtil(context)
        prefs.edit().putBoolean("IS_PREMIUM_USER", false).commit()
        assertEquals(MenuScreenState(false, false), MenuViewModel(prefs).uiState.value)
        assertEquals(MenuScreenState(true, false), shownState(MenuViewModel(prefs)))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("menu_viewed") })

        prefs.edit().putBoolean("IS_PREMIUM_USER", true).commit()
        assertEquals(MenuScreenState(true, true), shownState(MenuViewModel(prefs)))
        assertTrue(premium.PremiumFlags.isPremiumUser)
        prefs.edit().clear().commit()
    }
}
