/*
 * Continuation frame for CoroutineOwner.collectValue that carries its label, last result, saved
 * host and collector across suspension. Resuming re-enters collectValue with a null first
 * argument.
 */
package app.compose.internal;

import b0.k_2;
import app.core2.e_2;
import ok.c_2;

public final class ResumeContinuation extends c_2 {
    public int label;
    public Object result;
    public final CoroutineOwner host;
    public CoroutineOwner savedHost;
    public k_2 collector;

    public ResumeContinuation(CoroutineOwner host, e_2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return host.collectValue(null, this);
    }
}
