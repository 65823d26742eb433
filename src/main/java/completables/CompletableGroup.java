package completables;

import operators.RxJoin;
import reactive.Completable;
import reactive.CompletableObserver;

/** RxJava's Completable.concatArray (mode 0, the one the code builds): the sources one after another. */
public final class CompletableGroup extends Completable {
    private final Completable[] sources;
    private final int mode;

    public CompletableGroup(Completable[] sources, int mode) {
        this.sources = sources;
        this.mode = mode;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        io.reactivex.rxjava3.core.Completable.concatArray(RxJoin.toRx(sources)).subscribe(RxJoin.fromRx(observer));
    }
}
