package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import resume.ContinuationHandle;

/**
 * Kotlin's suspend lambda (SuspendLambda) as lowered Java blocks extend it: create takes and gives
 * a ContinuationHandle, so the runtime's completion is handed over as one.
 */
public abstract class SuspendingBlock extends SuspendLambda implements ContinuationHandle {
    protected SuspendingBlock(int arity, ContinuationHandle completion) {
        super(arity, completion);
    }

    public abstract ContinuationHandle create(Object value, ContinuationHandle completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Object value, Continuation completion) {
        return create(value, completion instanceof ContinuationHandle
                ? (ContinuationHandle) completion : new Handle((Continuation<Object>) completion));
    }

    /** The runtime's completion as a ContinuationHandle. */
    private static final class Handle implements ContinuationHandle {
        private final Continuation<Object> completion;

        Handle(Continuation<Object> completion) {
            this.completion = completion;
        }

        @Override
        public CoroutineContext getContext() {
            return completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            completion.resumeWith(result);
        }
    }
}
