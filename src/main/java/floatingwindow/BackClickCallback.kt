/*
 * Opens the color picker through the view model: index 0 targets the background color, any other
 * index the text color, with no color chosen yet.
 */
package floatingwindow

import android.util.Log

class BackClickCallback(
    private val viewModel: FloatingWindowViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when( index ) {
            0 -> {
                Log.d("FloatingWindowScreen", "back click")
                viewModel.handleEvent(OnPickerStateChange(true, null, PickerType.BACKGROUND_COLOR))
            }
            else -> viewModel.handleEvent(OnPickerStateChange(true, null, PickerType.TEXT_COLOR))
        }
    }
}
