package kl;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** kotlinx.coroutines' LimitedDispatcher: its queue of tasks and the dispatcher it runs on. */
public final class EventLoop {
    /** The dispatcher a limited dispatcher hands its worker to. */
    public interface Dispatcher {
        boolean isDispatchNeeded();

        void dispatch(EventLoop context, Runnable block);
    }

    public static final AtomicIntegerFieldUpdater<EventLoop> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(EventLoop.class, "workers");

    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public Dispatcher dispatcher;
    volatile int workers;

    public Runnable obtainTask() {
        return queue.poll();
    }
}
