package futures;

/** Guava's InternalFutureFailureAccess. */
public abstract class InternalFuture {
}
