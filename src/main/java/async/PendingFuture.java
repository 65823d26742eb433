package async;

import com.google.common.util.concurrent.ListenableFuture;

/** Guava's ListenableFuture. */
public interface PendingFuture extends ListenableFuture<Object> {
}
