package operators;

import java.util.concurrent.atomic.AtomicBoolean;

import reactive.Completable;
import reactive.CompletableObserver;
import reactive.Maybe;
import reactive.SingleObserver;

/**
 * Joins the app's Rx types (reactive.Maybe, reactive.Completable and their observers) to RxJava 3:
 * each operator here runs on RxJava's own.
 */
public final class RxJoin {
    private RxJoin() {
    }

    static io.reactivex.rxjava3.disposables.Disposable toRx(disposables.Disposable disposable) {
        AtomicBoolean disposed = new AtomicBoolean();
        return new io.reactivex.rxjava3.disposables.Disposable() {
            @Override
            public void dispose() {
                if (disposed.compareAndSet(false, true)) {
                    disposable.dispose();
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        };
    }

    static io.reactivex.rxjava3.core.Maybe<Object> toRx(Maybe source) {
        return new io.reactivex.rxjava3.core.Maybe<Object>() {
            @Override
            protected void subscribeActual(io.reactivex.rxjava3.core.MaybeObserver<? super Object> observer) {
                source.subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(disposables.Disposable disposable) {
                        observer.onSubscribe(toRx(disposable));
                    }

                    @Override
                    public void onSuccess(Object value) {
                        observer.onSuccess(value);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }
                });
            }
        };
    }

    static io.reactivex.rxjava3.core.Completable toRx(Completable source) {
        return new io.reactivex.rxjava3.core.Completable() {
            @Override
            protected void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
                source.subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(disposables.Disposable disposable) {
                        observer.onSubscribe(toRx(disposable));
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }
                });
            }
        };
    }

    static io.reactivex.rxjava3.core.MaybeObserver<Object> fromRx(SingleObserver observer) {
        return new io.reactivex.rxjava3.core.MaybeObserver<Object>() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                observer.onSubscribe(d::dispose);
            }

            @Override
            public void onSuccess(Object value) {
                observer.onSuccess(value);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        };
    }

    public static io.reactivex.rxjava3.core.CompletableObserver fromRx(CompletableObserver observer) {
        return new io.reactivex.rxjava3.core.CompletableObserver() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                observer.onSubscribe(d::dispose);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        };
    }

    public static io.reactivex.rxjava3.core.Completable[] toRx(Completable[] sources) {
        io.reactivex.rxjava3.core.Completable[] out = new io.reactivex.rxjava3.core.Completable[sources.length];
        for (int i = 0; i < sources.length; i++) {
            out[i] = toRx(sources[i]);
        }
        return out;
    }
}
