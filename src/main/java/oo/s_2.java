package oo;

import okhttp3.EventListener;

/** OkHttp's EventListener under its short name; d is the one that listens to nothing. */
public final class s_2 {
    public static final s_2 d = new s_2(EventListener.NONE);

    public final EventListener listener;

    public s_2(EventListener listener) {
        this.listener = listener;
    }
}
