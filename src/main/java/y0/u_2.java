package y0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** R8's holder of Compose runtime statics; only the members the code calls. */
public final class u_2 {
    private u_2() {
    }

    /** updateChangedFlags, which the runtime publishes for compiled code only. */
    public static int p(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** DisposableEffect(key1, effect), with the lowered caller's composer. */
    @SuppressWarnings("unchecked")
    public static void b(Object key1, Function1<?, ?> effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, (Function1) effect, composer, 0);
    }

    /** DisposableEffect(vararg keys, effect), with the lowered caller's composer. */
    @SuppressWarnings("unchecked")
    public static void c(Object[] keys, Function1<?, ?> effect, Composer composer) {
        EffectsKt.DisposableEffect(keys, (Function1) effect, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block), with the lowered caller's composer. */
    @SuppressWarnings("unchecked")
    public static void d(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }

    /** LaunchedEffect(key1, block), with the lowered caller's composer. */
    @SuppressWarnings("unchecked")
    public static void e(Object key1, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, (Function2) block, composer, 0);
    }

    /** runtimeCheck, which the runtime's slot-table code calls: a failed check is a runtime error. */
    public static void o(boolean value) {
        androidx.compose.runtime.ComposerKt.runtimeCheck(value);
    }
}
