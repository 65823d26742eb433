package signal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rb.l_2;

/** A future completed with what a callable gives (CallbackToFutureAdapter). */
public final class CdmaSignalChecks {
    private CdmaSignalChecks() {
    }

    public static <V> l_2<V> asFuture(Callable<V> callable) {
        ListenableFuture<V> future = CallbackToFutureAdapter.getFuture(completer -> {
            try {
                completer.set(callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
            return callable;
        });
        return new l_2<V>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                future.addListener(listener, executor);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return future.cancel(mayInterruptIfRunning);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }

            @Override
            public boolean isDone() {
                return future.isDone();
            }

            @Override
            public V get() throws java.util.concurrent.ExecutionException, InterruptedException {
                return future.get();
            }

            @Override
            public V get(long timeout, TimeUnit unit)
                    throws java.util.concurrent.ExecutionException, InterruptedException, TimeoutException {
                return future.get(timeout, unit);
            }
        };
    }

    /** The color with its alpha set to the given fraction (0..1) of full opacity; red, green and blue kept. */
    public static int applyAlpha(int color, float alpha) {
        return android.graphics.Color.argb(Math.round(alpha * 255f), android.graphics.Color.red(color),
                android.graphics.Color.green(color), android.graphics.Color.blue(color));
    }
}
