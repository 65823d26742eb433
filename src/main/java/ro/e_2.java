package ro;

import okhttp3.internal.concurrent.TaskRunner;

/** OkHttp's task runner; h is the shared one. */
public final class e_2 {
    public static final TaskRunner h = TaskRunner.INSTANCE;

    private e_2() {
    }
}
