package eventloop;

import app.callbacks.ModifierProvider;
import app.core2.Continuation;

import java.util.concurrent.CancellationException;

/** kotlinx.coroutines' Job. */
public interface Job {
    Composer attachChild(ChildJob child);

    Object joinInternal(Continuation completion);

    void cancel(CancellationException cause);

    Handle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, ModifierProvider handler);

    Job getParent();

    Handle invokeOnCancellation(ModifierProvider handler);

    boolean isActive();

    boolean isCancelled();

    CancellationException getCancellationException();

    boolean start();
}
