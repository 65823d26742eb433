package disposables;

/** RxJava's Disposable: a subscription that can be ended. */
public interface Disposable {
    void dispose();
}
