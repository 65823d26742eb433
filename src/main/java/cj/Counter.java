package cj;

/** gRPC's AtomicBackoff.State: the value it was read at and its backoff. */
public final class Counter {
    public long savedValue;
    public CounterUpdater updater;
}
