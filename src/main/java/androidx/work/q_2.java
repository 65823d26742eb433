package androidx.work;

/** WorkManager's OneTimeWorkRequest.Builder under its short name; a(tag) adds a tag. */
public final class q_2 extends b0_2 {
    public q_2(Class<? extends ListenableWorker> workerClass) {
        super(workerClass);
    }

    public b0_2 a(String tag) {
        builder.addTag(tag);
        return this;
    }
}
