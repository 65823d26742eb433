/*
 * Callback contract for a one-value source: subscription, success or error.
 */
package reactive;

import disposables.Disposable;

public interface SingleCallback {
    public void onSubscribe(Disposable disposable);

    public void onError(Throwable e);

    public void onSuccess(Object value);
}
