package app.brush;

import androidx.compose.runtime.MutableState;

import com.github.skydoves.colorpicker.compose.ColorPickerController;

/**
 * The controller's slider state, which colorpicker-compose keeps module-internal (its own sliders read and set it):
 * reached here through the names it has in the library's classes.
 */
final class ControllerFields {
    private ControllerFields() {
    }

    static MutableState<Float> alpha(ColorPickerController controller) {
        return controller.getAlpha$colorpicker_compose_release();
    }

    static MutableState<Float> brightness(ColorPickerController controller) {
        return controller.getBrightness$colorpicker_compose_release();
    }

    static boolean isAttachedAlphaSlider(ColorPickerController controller) {
        return controller.isAttachedAlphaSlider$colorpicker_compose_release();
    }

    static void setAttachedAlphaSlider(ColorPickerController controller, boolean attached) {
        controller.setAttachedAlphaSlider$colorpicker_compose_release(attached);
    }

    static boolean isAttachedBrightnessSlider(ColorPickerController controller) {
        return controller.isAttachedBrightnessSlider$colorpicker_compose_release();
    }

    static void setAttachedBrightnessSlider(ColorPickerController controller, boolean attached) {
        controller.setAttachedBrightnessSlider$colorpicker_compose_release(attached);
    }
}
