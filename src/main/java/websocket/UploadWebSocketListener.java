package websocket;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

import app.speedtest2.UploadWebSocketThread;
import app.util.AppUtils;

/** The WebSocket upload worker's socket: each message's totalBytesLoaded is what the server has received. */
public final class UploadWebSocketListener extends WebSocketListener {
    private final UploadWebSocketThread thread;

    public UploadWebSocketListener(UploadWebSocketThread thread) {
        this.thread = thread;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            long loaded = new JSONObject(text).optLong("totalBytesLoaded", -1L);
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
