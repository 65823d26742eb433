package oo;

import okhttp3.internal.cache.CacheRequest;

/** OkHttp's CacheRequest under its short name: a() aborts the cache write. */
public final class f_2 {
    private final CacheRequest request;

    public f_2(CacheRequest request) {
        this.request = request;
    }

    public void a() {
        request.abort();
    }
}
