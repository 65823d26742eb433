package encoding;

import java.util.Base64;

/** Guava's BaseEncoding.base64(). */
public final class ByteEncoding {
    public static final ByteEncoding STANDARD = new ByteEncoding();

    private ByteEncoding() {
    }

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
