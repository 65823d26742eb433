/*
 * A single shared job that is always active and can never be cancelled or completed. cancel does
 * nothing, start reports false, it has no parent, and children and handlers get
 * NonDisposableHandle without being tied to the job. Joining it or asking for its cancellation
 * exception throws, since neither can happen.
 */
package eventloop;

import app.callbacks.ModifierProvider;
import app.core2.AbstractCoroutineContextElement;
import app.core2.Continuation;
import app.core2.ElementKey;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractCoroutineContextElement implements Job {
    /**
     * Shared singleton; every caller gets this same instance.
     */
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(NonCancellableKey.INSTANCE);

    public NonCancellableJob(ElementKey key) {
        super(key);
    }

    @Override // eventloop.Job
    public final Composer attachChild(ChildJob child) {
        // The returned handle's childCancelled returns false, so a child's failure is not passed
        // up to this job.
        return NonDisposableHandle.INSTANCE;
    }

    @Override // eventloop.Job
    public final Object joinInternal(Continuation completion) {
        // Throws instead of suspending, because a job that never completes could never be joined.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override // eventloop.Job
    public final void cancel(CancellationException cause) {
    }

    @Override // eventloop.Job
    public final Handle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, ModifierProvider handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override // eventloop.Job
    public final Job getParent() {
        return null;
    }

    @Override // eventloop.Job
    public final Handle invokeOnCancellation(ModifierProvider handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override // eventloop.Job
    public final boolean isActive() {
        return true;
    }

    @Override // eventloop.Job
    public final boolean isCancelled() {
        return false;
    }

    @Override // eventloop.Job
    public final CancellationException getCancellationException() {
        // No cancellation cause can exist for a job that is never cancelled.
        throw new IllegalStateException("This job is always active");
    }

    @Override // eventloop.Job
    public final boolean start() {
        // It is active from the start, so there is nothing left to start.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}
