/*
 * Callback contract that adds onComplete to the success, error and subscription callbacks.
 */
package reactive;

import disposables.Disposable;

public interface SingleObserver {
    public void onComplete();

    public void onError(Throwable e);

    public void onSubscribe(Disposable disposable);

    public void onSuccess(Object value);
}
