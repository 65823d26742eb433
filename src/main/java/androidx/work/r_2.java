package androidx.work;

/** WorkManager's OneTimeWorkRequest under its short name. */
public final class r_2 {
    public final OneTimeWorkRequest request;

    r_2(OneTimeWorkRequest request) {
        this.request = request;
    }
}
