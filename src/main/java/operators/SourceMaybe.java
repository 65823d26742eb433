package operators;

import reactive.Maybe;
import reactive.SingleObserver;

/** RxJava's Maybe.ignoreElement as a Maybe: completes empty when its source ends, item or not. */
public final class SourceMaybe extends Maybe {
    private final Maybe source;

    public SourceMaybe(Maybe source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        RxJoin.toRx(source).ignoreElement().toMaybe().subscribe(RxJoin.fromRx(observer));
    }
}
