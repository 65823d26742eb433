package com.google.gson.internal

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import date.DateLimits
import date.PickerDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The date picker compiled into d_2 (b): a picked day is reported, a day outside the limits can't be picked, and the
 * month and year wheels change the month on display.
 */
@RunWith(RobolectricTestRunner::class)
class DatePickerTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)
    private val picked = mutableListOf<List<Int>>()

    @After
    fun close() {
        activity.get().setContent {}
        compose.waitForIdle()
        activity.pause().stop().destroy()
    }

    @Test
    fun aDayInRangeIsReportedAndOneOutsideIsNot() {
        // June 2026 (month 5), days 5 to 20 allowed; the style and id take their defaults (bits 0x10, 0x20)
        activity.setup().get().setContent {
            b(
                null, { year: Int, month: Int, day: Int -> picked.add(listOf(year, month, day)) }, PickerDate(2026, 5, 10),
                DateLimits(PickerDate(2026, 5, 5), PickerDate(2026, 5, 20)), null, 0, currentComposer, 0, 0x31
            )
        }
        compose.onNodeWithText("June 2026").assertExists()

        compose.onNodeWithText("25").performClick()
        compose.waitForIdle()
        assertEquals(emptyList<List<Int>>(), picked)

        compose.onNodeWithText("15").performClick()
        compose.waitForIdle()
        assertEquals(listOf(listOf(2026, 5, 15)), picked)
    }

    @Test
    fun theMonthAndYearWheelsChangeTheMonthWhoseDayIsPicked() {
        activity.setup().get().setContent {
            b(
                null, { year: Int, month: Int, day: Int -> picked.add(listOf(year, month, day)) }, PickerDate(2026, 5, 10),
                DateLimits(null, null), null, 0, currentComposer, 0, 0x31
            )
        }
        // the title switches to the month and year wheels, and back
        compose.onNodeWithText("June 2026").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("2027").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("July").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("July 2027").performClick()
        compose.waitForIdle()

        compose.onNodeWithText("15").performClick()
        compose.waitForIdle()
        assertEquals(listOf(listOf(2027, 6, 15)), picked)
    }
}
