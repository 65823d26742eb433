package eventloop;

import app.core2.ElementKey;

/** The key NonCancellableJob is filed under in a coroutine context: kotlinx.coroutines' Job key. */
public final class NonCancellableKey {
    public static final ElementKey INSTANCE = (ElementKey) (Object) kotlinx.coroutines.Job.Key;

    private NonCancellableKey() {
    }
}
