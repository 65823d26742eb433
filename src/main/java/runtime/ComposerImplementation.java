package runtime;

import androidx.compose.runtime.CompositionLocal;

/**
 * The Compose runtime's ComposerImpl (internal there) as lowered Java code casts its composer to it:
 * the Composer's members, a few under other names. The build marks the runtime's ComposerImpl as
 * implementing this interface (build/ComposeBridges.java), so the cast holds for the live composer.
 */
public interface ComposerImplementation extends ComposerApi {
    /** endRestartGroup(), typed as the restart scope lowered code updates. */
    @Override
    RestartScope endRestartGroup();

    /** changed(value) for a Long. */
    default boolean changedLong(long value) {
        return changed(value);
    }

    /** skipping */
    default boolean isSkipping() {
        return getSkipping();
    }

    /** consume(local) */
    default Object consumeLocal(CompositionLocal<?> local) {
        return consume(local);
    }

    /** The end of a node's group (endNode()) when isNode, else of a replace group (endReplaceGroup()). */
    default void endGroup(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }
}
