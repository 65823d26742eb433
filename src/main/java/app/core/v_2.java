package app.core;

import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.json.JSONObject;

import app.speedtest2.UploadSseThread;
import app.util.AppUtils;

/** Kind 29: the SSE upload worker's event stream; each event's totalBytesLoaded is what the server has received. */
public final class v_2 extends EventSourceListener {
    private final UploadSseThread thread;
    private final int kind;

    public v_2(UploadSseThread thread, int kind) {
        this.thread = thread;
        this.kind = kind;
    }

    /** The upload worker whose stream this is. */
    public UploadSseThread getSession() {
        return thread;
    }

    @Override
    public void onEvent(EventSource eventSource, String id, String type, String data) {
        try {
            long loaded = new JSONObject(data).optLong("totalBytesLoaded", -1L);
            if (loaded >= 0) {
                synchronized (thread) {
                    thread.bytesUploaded = loaded;
                }
            }
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
    }
}
