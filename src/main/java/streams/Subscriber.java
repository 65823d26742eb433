package streams;

/** Reactive Streams' Subscriber under this name. */
public interface Subscriber<T> extends org.reactivestreams.Subscriber<T> {
}
