package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

/**
 * The Compose runtime's ComposerImpl (internal there) as lowered Java code casts its composer to it:
 * the Composer members it calls, a few under other names. The build marks the runtime's ComposerImpl
 * as implementing this interface (build/ComposeBridges.java), so the cast holds for the live
 * composer; the members without a body are ComposerImpl's own or the defaults of the other interfaces
 * it is marked with (a second default of the same member would leave the call ambiguous).
 */
public interface ComposerImplementation extends ComposerApi {
    Composer startRestartGroup(int key);

    RestartScope endRestartGroup();

    boolean changedInstance(Object value);

    boolean changed(Object value);

    boolean changed(long value);

    boolean getSkipping();

    void skipToGroupEnd();

    void startDefaults();

    boolean getDefaultsInvalid();

    void endDefaults();

    <T> T consume(CompositionLocal<T> local);

    Object rememberedValue();

    void updateRememberedValue(Object value);

    void startReplaceGroup(int key);

    void endReplaceGroup();

    void endNode();

    /** changed(value) for a Long. */
    default boolean changedLong(long value) {
        return changed(value);
    }

    /** skipping (CompositionComposer's default, which the same composer is marked with). */
    boolean isSkipping();

    /** consume(local) */
    default Object consumeLocal(CompositionLocal<?> local) {
        return consume(local);
    }

    /**
     * The end of a node's group (endNode()) when isNode, else of a replace group (endReplaceGroup()):
     * runtime.ComposerImpl's default, which the same composer is marked with.
     */
    void endGroup(boolean isNode);
}
