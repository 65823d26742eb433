package sufficiency;

import android.content.Context;

import common.DeviceInfoProvider;

/**
 * Whether the passive measurements have gathered enough lately: not when no session started in
 * the last hour, and then sessions are asked for aggressively.
 */
public final class DataSufficiencyChecker {
    public static final long SESSION_INTERVAL_MS = 60 * 60 * 1000L;

    private static final DataSufficiencyChecker instance = new DataSufficiencyChecker();

    /** The outcome of a check. */
    public static final class Result {
        public final boolean aggressive;

        Result(boolean aggressive) {
            this.aggressive = aggressive;
        }
    }

    public static DataSufficiencyChecker getInstance() {
        return instance;
    }

    public Result check(Context context) {
        long lastStart = DeviceInfoProvider.getInstance(context).getLong("LATEST_START_PASSIVE_WORK_TIMESTAMP", 0L);
        return new Result(System.currentTimeMillis() - lastStart >= SESSION_INTERVAL_MS);
    }
}
