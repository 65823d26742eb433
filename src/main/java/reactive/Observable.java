/*
 * Base type whose subscribe rejects a null MaybeObserver and then runs subclass subscribeActual. A
 * NullPointerException from that call passes through; any other throwable goes to
 * LatencyTester.delay and AppPreferences.reportError and is rethrown as the cause of a new
 * NullPointerException.
 */
package reactive;

import eventloop.LatencyTester;

import prefs.AppPreferences;

public abstract class Observable implements ObservableSource {

    public abstract void subscribeActual(MaybeObserver observer);

    public final void subscribe(MaybeObserver observer) {
        try {
            if (observer == null) throw new NullPointerException("observer is null");
            try {
                subscribeActual(observer);
            } catch (NullPointerException npe) {
                throw npe;
            } catch (Throwable th) {
                LatencyTester.delay(th);
                AppPreferences.reportError(th);

                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(th);
                throw npe;
            }
        } catch (Throwable th) {
            // Rethrows unchecked whatever reached here, including the null-observer exception
            // thrown above.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
