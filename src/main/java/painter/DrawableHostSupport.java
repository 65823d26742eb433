package painter;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.google.accompanist.drawablepainter.DrawablePainterKt;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * accompanist's private drawable-painter helpers (DrawablePainterKt's MAIN_HANDLER and
 * Drawable.intrinsicSize), called through reflection: the main-thread handler that schedules a
 * drawable's frames and a drawable's intrinsic size.
 */
public final class DrawableHostSupport {
    public static final Lazy<Handler> mainHandler = LazyKt.lazy(() -> (Handler) call("getMAIN_HANDLER"));

    /** The drawable's intrinsic size, packed (unspecified when it has none). */
    public static long intrinsicSize(Drawable drawable) {
        return (Long) call("getIntrinsicSize", drawable);
    }

    private static Object call(String name, Object... args) {
        try {
            Class<?>[] types = args.length == 0 ? new Class<?>[0] : new Class<?>[] {Drawable.class};
            Method method = DrawablePainterKt.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private DrawableHostSupport() {
    }
}
