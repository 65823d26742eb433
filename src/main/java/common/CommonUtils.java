package common;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;

/** Hashing of readings and the country code (MCC) of an operator. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The MD5 of the text, as hex. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    /** The MCC: the first three digits of the operator's MCC+MNC, or "" when unknown. */
    public static String resolveMcc(Context context, String operator) {
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
    }
}
