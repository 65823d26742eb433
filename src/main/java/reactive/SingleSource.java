/*
 * Base type whose subscribe runs subclass subscribeActual with a SingleCallback. A
 * NullPointerException passes through; any other throwable goes to LatencyTester.delay and is
 * rethrown as the cause of a new NullPointerException.
 */
package reactive;

import eventloop.LatencyTester;

public abstract class SingleSource {

    public final void subscribe(SingleCallback observer) {
        try {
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
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(th);
        }
    }

    public abstract void subscribeActual(SingleCallback observer);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
