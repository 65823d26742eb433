package eventloop;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A coroutine dispatcher as the event loops (ThreadedEventLoop, ExtendedEventLoop) extend it;
 * REQUEST_KEY is CoroutineDispatcher's own key. A transport of an unidentified library also
 * handles one.
 */
public abstract class Request extends CoroutineDispatcher {
    public static final CoroutineContext.Key REQUEST_KEY = CoroutineDispatcher.Key;
}
