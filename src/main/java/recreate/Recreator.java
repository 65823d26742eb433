package recreate;

import java.lang.reflect.Method;

/** AndroidX's ActivityRecreator: ActivityThread's performStopActivity methods, when the platform has them. */
public final class Recreator {
    public static final Method performStopWithReason = find(true);
    public static final Method performStop = find(false);

    private Recreator() {
    }

    private static Method find(boolean withReason) {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            return withReason
                    ? thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class)
                    : thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class);
        } catch (Throwable e) {
            return null;
        }
    }
}
