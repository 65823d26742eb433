package androidx.work;

/** WorkManager's Result.retry() under its short name. */
public final class l_2 {
    public final ListenableWorker.Result result = ListenableWorker.Result.retry();
}
