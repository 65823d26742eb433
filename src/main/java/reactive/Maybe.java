/*
 * Base type for lazy sources that are built with fromCallable, just and concatenation and consumed
 * by a SingleObserver. subscribe rejects a null observer and runs subclass subscribeActual. A
 * NullPointerException passes through, while any other throwable goes to LatencyTester.delay and
 * is rethrown as the cause of a new NullPointerException. Unlike Completable.subscribe, it does
 * not call AppPreferences.reportError.
 */
package reactive;

import com.google.protobuf.MessageLite;

import eventloop.LatencyTester;

import java.util.concurrent.Callable;

import operators.CallableMaybe;
import operators.ConcatMaybe;
import operators.JustMaybe;

public abstract class Maybe implements MaybeSource {

    /**
     * The callable is only stored here and is not invoked at this point.
     */
    public static Maybe fromCallable(Callable callable) {
        CallableMaybe deferred = new CallableMaybe(callable);
        return deferred;
    }

    /**
     * Appends item after this source. A null item fails here with "item is null" before anything
     * is built.
     */
    public final Maybe concatWithItem(MessageLite item) {
        if (item == null) throw new NullPointerException("item is null");
        Maybe single = just(item);
        return concatWith(single);
    }

    /**
     * Chains after behind this source; null is rejected before ConcatMaybe is created.
     */
    public final Maybe concatWith(Maybe after) {
        if (after == null) throw new NullPointerException("other is null");
        return new ConcatMaybe(this, after, 1);
    }

    /**
     * Null is rejected at assembly time, not at subscription time.
     */
    public static Maybe just(Object item) {
        if (item == null) throw new NullPointerException("item is null");
        return new JustMaybe(item);
    }

    public final void subscribe(SingleObserver observer) {
        try {
            if (observer == null) throw new NullPointerException("observer is null");
            try {
                subscribeActual(observer);
            } catch (NullPointerException npe) {
                throw npe;
            } catch (Throwable th) {
                LatencyTester.delay(th);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(th);
                throw npe;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public abstract void subscribeActual(SingleObserver observer);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
