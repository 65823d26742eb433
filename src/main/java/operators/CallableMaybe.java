package operators;

import java.util.concurrent.Callable;

import reactive.Maybe;
import reactive.SingleObserver;

/** RxJava's Maybe.fromCallable: the callable's value, completion on null, or its failure. */
public final class CallableMaybe extends Maybe {
    private final Callable callable;

    public CallableMaybe(Callable callable) {
        this.callable = callable;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(SingleObserver observer) {
        io.reactivex.rxjava3.core.Maybe.fromCallable((Callable<Object>) callable).subscribe(RxJoin.fromRx(observer));
    }
}
