package androidx.work;

/**
 * WorkManager's WorkRequest.Builder under its short name: c is the work spec whose e is the
 * input data, and b() builds the request.
 */
public class b0_2 {
    /** The work spec being built; e is its input data. */
    public static final class Spec {
        public g_2 e;
    }

    public final Spec c = new Spec();
    final OneTimeWorkRequest.Builder builder;

    b0_2(Class<? extends ListenableWorker> workerClass) {
        builder = new OneTimeWorkRequest.Builder(workerClass);
    }

    public Object b() {
        if (c.e != null) {
            builder.setInputData(c.e.data);
        }
        return new r_2(builder.build());
    }
}
