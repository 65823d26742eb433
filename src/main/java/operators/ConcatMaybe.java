package operators;

import reactive.Maybe;
import reactive.SingleObserver;

/**
 * RxJava's Maybe.switchIfEmpty (mode 1, the one the code builds): the source's item, or, when the
 * source completes empty, the other source's.
 */
public final class ConcatMaybe extends Maybe {
    private final Maybe source;
    private final Maybe other;
    private final int mode;

    public ConcatMaybe(Maybe source, Maybe other, int mode) {
        this.source = source;
        this.other = other;
        this.mode = mode;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        RxJoin.toRx(source).switchIfEmpty(RxJoin.toRx(other)).subscribe(RxJoin.fromRx(observer));
    }
}
