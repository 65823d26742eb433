package workmodel;

import async.PendingFuture;

/**
 * WorkManager's ConstraintTrackingWorker as its merged runnable sees it: c its lock, d whether
 * the constraints went unmet, f the future of its result (i sets a result, k follows a delegate's).
 */
public final class ConstraintTrackingWorker {
    /** The worker's settable result future. */
    public static final class ResultFuture {
        public Object result;
        public PendingFuture delegate;

        public void i(Object value) {
            result = value;
        }

        public void k(PendingFuture future) {
            delegate = future;
        }
    }

    public final Object c = new Object();
    public volatile boolean d;
    public final ResultFuture f = new ResultFuture();
}
