/*
 * Base type for a deferred task whose subclasses supply subscribeActual, which subscribe runs
 * after rejecting a null observer. A NullPointerException from subscribeActual passes through
 * unchanged; any other throwable goes to LatencyTester.delay and AppPreferences.reportError and is
 * then rethrown as the cause of a new NullPointerException. toMaybe and combineWith adapt the task
 * into other source types.
 */
package reactive;

import completables.CompletableGroup;

import eventloop.LatencyTester;

import operators.CompletableMaybe;
import operators.SourceCompletable;
import operators.SourceMaybe;

import prefs.AppPreferences;

public abstract class Completable {

    public abstract void subscribeActual(CompletableObserver completableObserver);

    /**
     * Puts this and other into the group in that order.
     */
    public final CompletableGroup combineWith(Completable other) {
        Completable[] arr = {this, other};
        return new CompletableGroup(arr, 0);
    }

    public final void subscribe(CompletableObserver completableObserver) {
        try {
            if (completableObserver == null) throw new NullPointerException("s is null");
            try {
                subscribeActual(completableObserver);
            } catch (NullPointerException npe) {
                throw npe;
            } catch (Throwable th) {
                LatencyTester.delay(th);
                AppPreferences.reportError(th);

                // The original throwable stays reachable through getCause.
                NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(th);
                throw npe;
            }
        } catch (Throwable th) {
            // sneakyThrow throws th itself and never returns, so the throw keyword is there only
            // to satisfy the compiler.
            throw sneakyThrow(th);
        }
    }

    public final Maybe toMaybe() {
        // A SourceCompletable is unwrapped to its source, so no adapter layer is added; any other
        // completable is wrapped in CompletableMaybe.
        if (this instanceof SourceCompletable) {
            return new SourceMaybe(((SourceCompletable) this).source);
        }
        return new CompletableMaybe(this, 1);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
