package async;

/** Guava's FutureCallback: a future's value or failure. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}
