package signal;

/** WCDMA and CDMA readings within their defined ranges, else null. */
public final class SignalRanges {
    private SignalRanges() {
    }

    private static Integer within(int value, int min, int max) {
        return value >= min && value <= max ? value : null;
    }

    public static Integer validWcdmaDbm(int value) {
        return within(value, -120, -24);
    }

    public static Integer validWcdmaDbm(Integer value) {
        return value == null ? null : validWcdmaDbm(value.intValue());
    }

    /** WCDMA ASU (0..96) to dBm, else null. */
    public static Integer wcdmaAsuToDbm(int asu) {
        return asu >= 0 && asu <= 96 ? asu - 120 : null;
    }

    public static Integer validCdmaDbm(int value) {
        return within(value, -120, -1);
    }

    public static Integer validCdmaEcio(int value) {
        return within(value, -160, 0);
    }

    public static Integer validEvdoSnr(int value) {
        return within(value, 0, 8);
    }

    public static Integer validCdmaLevel(int value) {
        return within(value, 0, 4);
    }
}
