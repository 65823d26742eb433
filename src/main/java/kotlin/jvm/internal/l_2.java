package kotlin.jvm.internal;

import java.lang.reflect.Method;

import kotlin.Lazy;

/**
 * Compose's collectAsState, activity Compose's BackHandler and appcompat's drawable look-up, which R8 merged into this
 * class: the state's value is read through the returned Lazy.
 * A class of the kotlin package may be loaded outside an app's own class loader (Robolectric's sandbox leaves
 * kotlin.* to its parent loader), so this class names no Compose type: it forwards to runtime.FlowStates, found
 * through the composer's class loader.
 */
public final class l_2 {
    private l_2() {
    }

    /** flow.collectAsState(initial) in the composition of composer. */
    @SuppressWarnings("unchecked")
    public static Lazy<Object> r(Object flow, Object initial, Object composer) {
        try {
            Class<?> states = Class.forName("runtime.FlowStates", true, composer.getClass().getClassLoader());
            Method collect = states.getMethod("collect", Object.class, Object.class, Object.class);
            return (Lazy<Object>) collect.invoke(null, flow, initial, composer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Activity Compose's BackHandler(enabled, onBack) in the composition of composer; bit 0 of defaults leaves
     * enabled at its default (true). It forwards to activity.BackHandlers, found as collect's holder is.
     */
    public static void a(int changed, int defaults, Object composer, Object onBack, boolean enabled) {
        try {
            Class<?> handlers = Class.forName("activity.BackHandlers", true, composer.getClass().getClassLoader());
            Method handle = handlers.getMethod("handle", int.class, int.class, Object.class, Object.class, boolean.class);
            handle.invoke(null, changed, defaults, composer, onBack, enabled);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * appcompat's AppCompatResources.getDrawable(context, resId), found through the context's class
     * loader (this class names no Android type, see above); the drawable comes back as the caller's type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T n(Object context, int resId) {
        try {
            ClassLoader loader = context.getClass().getClassLoader();
            Class<?> resources = Class.forName("androidx.appcompat.content.res.AppCompatResources", true, loader);
            Class<?> contextType = Class.forName("android.content.Context", false, loader);
            return (T) resources.getMethod("getDrawable", contextType, int.class).invoke(null, context, resId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
