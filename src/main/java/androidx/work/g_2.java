package androidx.work;

import java.util.Map;

/** WorkManager's Data under its short name: the values it is built from, and the real Data. */
public final class g_2 {
    public final Data data;

    public g_2(Map<String, ?> values) {
        data = new Data(values);
    }

    /** Checks the data fits WorkManager's size limit (Data.toByteArrayInternal throws if not). */
    public static byte[] e(g_2 data) {
        return Data.toByteArrayInternal(data.data);
    }
}
