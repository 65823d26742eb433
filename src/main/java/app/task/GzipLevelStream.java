/*
 * GZIP stream over a byte array whose compression level can be chosen at construction.
 */
package app.task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public final class GzipLevelStream extends GZIPOutputStream {
    public GzipLevelStream(ByteArrayOutputStream output, int level) throws IOException {
        super(output);
        // Levels outside 0 to 9, such as -1, leave the deflater at its default level.
        if (level >= 0 && level <= 9) {
            def.setLevel(level);
        }
    }
}
