/*
 * Resumes a suspended SuspendBody: invokeSuspend stores the resumed value in result, sets the top
 * bit of stateBits, then calls owner.execute again with this continuation and returns what it
 * returns.
 */
package app.coroutine;

import app.core2.Continuation;

import continuations.BaseContinuation;

public final class SuspendingContinuation
       extends BaseContinuation {
    public final SuspendBody owner;
    public int  stateBits;
    public Object result;
    public SuspendBody delegate;

    public SuspendingContinuation(SuspendBody body, Continuation completion) {
        super(completion);
        this.owner = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= 0x80000000;
        return this.owner.execute(null, null, this);
    }
}
