package resume;

import kotlin.coroutines.Continuation;

/** A coroutine's continuation, as lowered suspend blocks pass it on. */
public interface ContinuationHandle extends Continuation<Object> {
}
