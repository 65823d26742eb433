package ve;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The event stream's call callback: the response is read as server-sent events. */
public final class a_2 implements Callback {
    private final b_2 session;

    public a_2(b_2 session) {
        this.session = session;
    }

    @Override
    public void onResponse(Call call, Response response) {
        session.source.processResponse(response);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        session.source.onFailure(call, e);
    }
}
