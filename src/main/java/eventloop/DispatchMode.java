package eventloop;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * The safe casts of the dispatcher keys (DispatchedContext): DEFAULT gives a context element as a
 * CoroutineDispatcher, UNDISPATCHED as an ExecutorCoroutineDispatcher; anything else gives null.
 */
public final class DispatchMode implements Function1<CoroutineContext.Element, Object> {
    public static final DispatchMode DEFAULT = new DispatchMode(false);
    public static final DispatchMode UNDISPATCHED = new DispatchMode(true);

    private final boolean executor;

    private DispatchMode(boolean executor) {
        this.executor = executor;
    }

    @Override
    public Object invoke(CoroutineContext.Element element) {
        if (executor) {
            return element instanceof ExecutorCoroutineDispatcher ? element : null;
        }
        return element instanceof CoroutineDispatcher ? element : null;
    }
}
