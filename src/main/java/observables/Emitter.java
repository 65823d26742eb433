package observables;

/** RxJava's Emitter under this name. */
public interface Emitter<T> extends io.reactivex.rxjava3.core.Emitter<T> {
}
