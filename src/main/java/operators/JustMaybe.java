package operators;

import reactive.Maybe;
import reactive.SingleObserver;

/** RxJava's Maybe.just: signals the one item. */
public final class JustMaybe extends Maybe {
    private final Object item;

    public JustMaybe(Object item) {
        this.item = item;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        io.reactivex.rxjava3.core.Maybe.just(item).subscribe(RxJoin.fromRx(observer));
    }
}
