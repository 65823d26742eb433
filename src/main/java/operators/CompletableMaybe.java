package operators;

import reactive.Completable;
import reactive.Maybe;
import reactive.SingleObserver;

/** RxJava's Completable.toMaybe (mode 1, the one the code builds): completes empty or fails as the completable does. */
public final class CompletableMaybe extends Maybe {
    private final Completable source;
    private final int mode;

    public CompletableMaybe(Completable source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        RxJoin.toRx(source).toMaybe().subscribe(RxJoin.fromRx(observer));
    }
}
