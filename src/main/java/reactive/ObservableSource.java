package reactive;

/** The source an Observable's observer subscribes to. */
public interface ObservableSource {
    void subscribe(MaybeObserver observer);
}
