/*
 * Callback contract for a source that may succeed with a value, complete empty, or fail.
 */
package reactive;

import disposables.Disposable;

public interface MaybeObserver {
    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);

    void onComplete();

    void onError(Throwable throwable);
}
