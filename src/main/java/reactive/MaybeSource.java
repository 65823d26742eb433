package reactive;

/** RxJava's MaybeSource: what a Maybe's observer subscribes to. */
public interface MaybeSource {
    void subscribe(SingleObserver observer);
}
