/*
 * Cleans up after a navigation transition. When invoked, it builds a fresh copy of itself from the
 * captured transition, entry map, back stack state and repository, and runs the cleanup step once,
 * synchronously. The step does nothing while the transition's current state still differs from its
 * target.
 */
package app.datausage.ui

import app.ui.BackStackEntry
import app.ui.StateFlowHolder
import app.ui.TransitionState
import kotlin.coroutines.Continuation

class StaleEntryCleanupLambda(
    val transition: TransitionState,
    val entriesMap: MutableMap<Any?, Any?>,
    val backStackState: StateFlowHolder,
    val repository: OnboardingRepository,
    completion: Continuation<kotlin.Unit>?,
) : kotlin.jvm.functions.Function2<Any?, Continuation<kotlin.Unit>?, Any?> {
    // Once the transition has settled, completes the listed entries and keeps only the target entry's map value
    fun invokeSuspend(result: Any?): Any? {
        val targetState = transition.targetState
        if (transition.currentState() ==
            targetState.value
        ) {
            val selected = backStackState.value as List<BackStackEntry>
            // Each entry listed in the back stack state is removed from the repository's
            // collection.
            for (entry in selected) {
                repository.get().remove(entry)
            }
            // The keys are copied before anything is removed, so entriesMap is never changed while
            // it is being iterated. For example, keys A and B with target C leave only C.
            val newMap = LinkedHashMap<Any?, Any?>()
            for (it in entriesMap) {
                if (it.key != (targetState.value as BackStackEntry).key) {
                    newMap[it.key] = it.value
                }
            }
            for (entry in newMap) {
                entriesMap.remove(entry.key)
            }
        }
        return kotlin.Unit
    }

    fun create(
        value: Any?,
        completion: Continuation<kotlin.Unit>?,
    ): StaleEntryCleanupLambda =
        StaleEntryCleanupLambda(
            transition,
            entriesMap,
            backStackState,
            repository,
            completion,
        )

    override fun invoke(
        p1: Any?,
        p2: Continuation<kotlin.Unit>?,
    ): Any? {
        create(p1, p2).invokeSuspend(kotlin.Unit)
        return kotlin.Unit
    }
}
