package reactive;

/** RxJava's Single whose subscription runs on a scheduler (SingleSubscribeOn). */
public abstract class Dispatcher2 {
}
