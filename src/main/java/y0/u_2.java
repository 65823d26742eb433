package y0;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** R8's holder of Compose runtime statics; only the members the code calls. */
public final class u_2 {
    private u_2() {
    }

    /** updateChangedFlags, which the runtime publishes for compiled code only. */
    public static int p(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** runtimeCheck, which the runtime's slot-table code calls: a failed check is a runtime error. */
    public static void o(boolean value) {
        androidx.compose.runtime.ComposerKt.runtimeCheck(value);
    }
}
