package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After an hour pick in 12-hour mode, moves the AM/PM wheel to the half of the day the picked hour
 * falls in (crossing 12 on the hour wheel switches it), counting the AM/PM switches already made.
 */
class HourChangeTask(
    val picker: TimePicker,
    val hourIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Lets the hour wheel settle before the AM/PM wheel moves.
        delay(200)
        val uiState = picker.uiState
        uiState.f(uiState.d()?.copy(amPmIndex = if (Math.floorMod(hourIndex + picker.hourOffset, 24) >= 12) 1 else 0))
    }
}
