package rb;

import com.google.common.util.concurrent.ListenableFuture;

/** Guava's ListenableFuture under its short name. */
public interface l_2<V> extends ListenableFuture<V> {
}
