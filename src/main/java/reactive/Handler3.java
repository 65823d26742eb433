package reactive;

/** A source that takes a SingleObserver. */
public interface Handler3 {
    void subscribe(SingleObserver observer);
}
