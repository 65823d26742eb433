/*
 * Closes the picker with the picked hex code for the background (index 0) or the text color (any
 * other index). When the state says the service is running, it also calls startFloatingService
 * with only that color, passing null for the other.
 */
package floatingwindow

import android.content.Context
import screens.startFloatingService

class ColorPickedCallback(
    private val viewModel: FloatingWindowViewModel,
    private val state: FloatingWindowScreenState,
    private val context: Context,
    private val index: Int
) : (String?) -> Unit {
    override fun invoke(hexCode: String?) {
        when( index ) {
            0 -> {
                viewModel.handleEvent(OnPickerStateChange(false, hexCode, PickerType.BACKGROUND_COLOR))
                // Reads the state captured when this callback was built, so a status change made
                // after that is not seen here.
                if( state.isServiceRunning ) {
                    //means service is running, so update it
                    startFloatingService(context, backgroundColorHashString = hexCode, textColorHashString = null)
                }
            }
            else -> {
                viewModel.handleEvent(OnPickerStateChange(false, hexCode, PickerType.TEXT_COLOR))
                if( state.isServiceRunning ) {
                    //means service is running, so update it
                    startFloatingService(context, backgroundColorHashString = null, textColorHashString = hexCode)
                }
            }
        }
    }
}
