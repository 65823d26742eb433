package cd;

import okhttp3.Call;
import okhttp3.EventListener;
import oo.s_2;

/** OkHttp's EventListener.Factory that gives every call the same listener (kind 10). */
public final class e0_2 implements EventListener.Factory {
    private final s_2 listener;
    private final int kind;

    public e0_2(s_2 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public EventListener create(Call call) {
        return listener.listener;
    }
}
