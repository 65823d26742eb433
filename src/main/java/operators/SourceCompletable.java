package operators;

import reactive.Completable;
import reactive.CompletableObserver;
import reactive.Maybe;

/** RxJava's Maybe.ignoreElement as a Completable: completes when its source ends, item or not. */
public final class SourceCompletable extends Completable {
    public final Maybe source;

    public SourceCompletable(Maybe source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        RxJoin.toRx(source).ignoreElement().subscribe(RxJoin.fromRx(observer));
    }
}
