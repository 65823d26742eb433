package theme;

import android.content.Context;
import android.util.TypedValue;

/** Resolves a theme attribute a component needs, and fails naming the component when the theme lacks it. */
public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    public static TypedValue resolve(Context context, int attribute, String componentName) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attribute, value, true)) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme.",
                    componentName, context.getResources().getResourceName(attribute)));
        }
        return value;
    }
}
