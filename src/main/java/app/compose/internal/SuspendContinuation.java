/*
 * Continuation frame for CoroutineOwner.awaitResult that holds its label, last result and saved
 * host. Resuming stores the result, sets the label's sign bit and calls awaitResult again.
 */
package app.compose.internal;

import app.core2.e_2;
import ok.c_2;

public final class SuspendContinuation extends c_2 {
    public int label;
    public Object result;
    public final CoroutineOwner host;
    public CoroutineOwner savedHost;

    public SuspendContinuation(CoroutineOwner host, e_2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return host.awaitResult(this);
    }
}
