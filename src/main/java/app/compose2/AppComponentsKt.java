package app.compose2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * AppComponentsKt as Java callers name it (Java sees no typealias): ComposeNodeCalls, under that
 * name for the compilers only (see names.StandsFor); the body never runs.
 */
@names.StandsFor("app.compose2.ComposeNodeCalls")
public final class AppComponentsKt {
    public static <T, S extends MutableState<T>> S createSnapshotState(T value, SnapshotMutationPolicy<?> policy) {
        throw new UnsupportedOperationException();
    }
}
