package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

import text.ToStringBuilder;

/**
 * The measurement SDK's log helpers.
 */
public final class AppUtils {
    private static final String TAG = "SDK";

    private AppUtils() {
    }

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logFormatted(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void logStackTrace(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logThrowable(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void logException(Throwable throwable, String format, Object... args) {
        Log.w(TAG, String.format(Locale.US, format, args), throwable);
    }

    public static void logFormat(String format, Object[] args) {
        logFormatted(format, args);
    }

    /** The text gzipped and Base64-encoded, as the log endpoints take large payloads. */
    public static String compressString(String text) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            logStackTrace(e);
            return text;
        }
    }

    /** The text Base64-encoded, to travel inside another JSON document. */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static ToStringBuilder simpleClassNameOf(Object object) {
        return new ToStringBuilder(object.getClass().getSimpleName());
    }

    /** The color list at index, or the plain color there when it holds no list. */
    public static ColorStateList getColorStateListOrDefault(Context context, TypedArray attributes, int index) {
        ColorStateList list = attributes.getColorStateList(index);
        return list != null ? list : ColorStateList.valueOf(attributes.getColor(index, 0));
    }

    // GSM readings within their defined ranges, else null.

    private static Integer within(int value, int min, int max) {
        return value >= min && value <= max ? value : null;
    }

    public static Integer validGsmDbm(int value) {
        return within(value, -113, -51);
    }

    public static Integer validGsmDbm(Integer value) {
        return value == null ? null : validGsmDbm(value.intValue());
    }

    public static Integer validGsmBitErrorRate(int value) {
        return within(value, 0, 7);
    }

    public static Integer validGsmLevel(int value) {
        return within(value, 0, 4);
    }

    public static Integer validGsmTimingAdvance(int value) {
        return within(value, 0, 219);
    }

    /** GSM ASU (0..31) to dBm, else null. */
    public static Integer gsmAsuToDbm(int asu) {
        return asu >= 0 && asu <= 31 ? 2 * asu - 113 : null;
    }
}
