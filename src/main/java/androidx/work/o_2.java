package androidx.work;

/** WorkManager's Logger under its short name: e() is Logger.get(), c(tag, message) its debug line. */
public final class o_2 {
    private static final o_2 instance = new o_2();

    public static o_2 e() {
        return instance;
    }

    public void c(String tag, String message) {
        Logger.get().debug(tag, message);
    }
}
