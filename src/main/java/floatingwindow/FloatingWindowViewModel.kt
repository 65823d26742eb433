/*
 * Keeps the screen state in a snapshot state holder and changes it only through handleEvent. A
 * picker event sets the open flag and the type. On close with a color, the matching hex code is
 * written to the state and saved to shared preferences. A service status event only sets
 * isServiceRunning. sharedPrefUtil must be assigned before a picker closes with a color, or the
 * lateinit read throws.
 */
package floatingwindow

import android.util.Log
import androidx.lifecycle.ViewModel
import compose2.createSnapshotState
import prefs.SharedPrefUtil
import app.probe.ProbeUtils
import state.MutableStateHolder
import state.ReadOnlyState

class FloatingWindowViewModel : ViewModel() {
    private val tag = FloatingWindowViewModel::class.java.simpleName
    val pickerState: MutableStateHolder<FloatingWindowScreenState> = createSnapshotState(
        initialValue = FloatingWindowScreenState(
            isServiceRunning = false,
            isScreenForeground = true,
            backgroundColorHexCode = "#FF000000",
            textColorHexCode = "#FFFFFFFF",
            isPickerOpen = false,
            pickerType = PickerType.BACKGROUND_COLOR
        )
    )
    val overlayPermission = createSnapshotState(false)
    /**
     * Set from outside; LaunchEffectInit assigns it on an IO coroutine. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefUtil: SharedPrefUtil

    init {
        Log.d(tag, "init")
    }

    /**
     * The same object as pickerState, typed read-only.
     */
    val pickerStateFlow: ReadOnlyState<FloatingWindowScreenState>
        get() = pickerState
    val overlayPermissionFlow: ReadOnlyState<Boolean>
        get() = overlayPermission

    fun handleEvent(event: ProbeUtils) {
        when (event) {
            is OnPickerStateChange -> {
                pickerState.value = pickerState.value.copy(
                    isPickerOpen = event.isPickerOpen,
                    pickerType =  event.pickerType
                )
                // A null hex code only closes the picker; colors and preferences stay as they
                // were.
                if( !event.isPickerOpen ) {
                    event.newColorHexCode?.also {
                        when (event.pickerType) {
                            PickerType.BACKGROUND_COLOR -> {
                                pickerState.value = pickerState.value.copy(backgroundColorHexCode = it)
                                Log.d(tag, it)
                                // Key must match the one LaunchEffectInit reads, or the saved
                                // color is not restored.
                                sharedPrefUtil.setStringPref(
                                    "SAVED_WINDOW_BACKGROUND1",
                                    it
                                )
                            }
                            PickerType.TEXT_COLOR -> {
                                pickerState.value = pickerState.value.copy(textColorHexCode = it)
                                Log.d(tag, it)
                                sharedPrefUtil.setStringPref(
                                    "SAVED_TEXT_COLOR1",
                                    it
                                )
                            }
                        }

                    }
                }
            }
            is ServiceStatusChange -> pickerState.value = pickerState.value.copy(
                isServiceRunning =  event.isServiceRunning
            )
        }
    }

    override fun onCleared() {
        Log.d(tag, "onCleared()")
        super.onCleared()
    }
}
