/*
 * A shared do-nothing handle: dispose has no effect, it reports no parent, and childCancelled
 * returns false, so a child's cancellation is never taken on.
 */
package eventloop;

public final class NonDisposableHandle implements Handle, Composer {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override // eventloop.Handle
    public final void dispose() {
    }

    @Override // eventloop.Composer
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override // eventloop.Composer
    public final Job getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
