package eventloop;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * kotlinx.coroutines' EventLoopImplBase state that its delayed tasks read: the task queue and the
 * completed flag (nonzero once the loop is shut down).
 */
public class LoopState {
    public static final AtomicReferenceFieldUpdater<LoopState, Object> queueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LoopState.class, Object.class, "_queue");
    public static final AtomicIntegerFieldUpdater<LoopState> statusUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LoopState.class, "_isCompleted");

    private volatile Object _queue;
    private volatile int _isCompleted;
}
