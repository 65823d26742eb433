/*
 * A context key whose key and dispatch mode both depend on one int: 1 picks Request.REQUEST_KEY
 * with UNDISPATCHED, and any other value picks DISPATCHER_KEY with DEFAULT.
 */
package eventloop;

import app.core2.AbstractCoroutineContextKey;
import app.core2.ContextKeys;

public final class DispatchedContext extends AbstractCoroutineContextKey {
    public DispatchedContext(int i) {
        super(i != 1 ? ContextKeys.DISPATCHER_KEY : Request.REQUEST_KEY, i != 1 ? DispatchMode.DEFAULT : DispatchMode.UNDISPATCHED);
    }
}
