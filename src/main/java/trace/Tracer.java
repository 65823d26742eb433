package trace;

import android.os.Trace;

/** PerfMark's task tracing, as Android trace sections. */
public final class Tracer {
    private Tracer() {
    }

    public static void begin() {
        Trace.beginSection("OkHttpClientStream$Sink.writeHeaders");
    }

    public static void end() {
        Trace.endSection();
    }
}
