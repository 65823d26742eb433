package app.util;

import org.json.JSONObject;

/** Options a caller set for a speed test; none are set by default, so the log leaves them out. */
public final class TestOptions {
    public Integer downloadSeconds;
    public Integer uploadSeconds;

    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        if (downloadSeconds != null) {
            json.put("DownloadSeconds", downloadSeconds);
        }
        if (uploadSeconds != null) {
            json.put("UploadSeconds", uploadSeconds);
        }
        return json;
    }
}
