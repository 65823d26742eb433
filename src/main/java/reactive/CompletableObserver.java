/*
 * Callback contract for a task that ends in completion or an error.
 */
package reactive;

import disposables.Disposable;

public interface CompletableObserver {
    void onSubscribe(Disposable disposable);

    void onComplete();

    void onError(Throwable e);
}
