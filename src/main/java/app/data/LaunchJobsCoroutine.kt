/*
 * Starts four coroutines in the given scope and stores each resulting Job in a caller-supplied
 * Ref.ObjectRef, so the caller can reach them after invoke returns. Every job gets the repository
 * and the same three filter flags. The jobs differ in which paging values they receive: page size,
 * start index, end index or total count. Because the class is itself a suspend (CoroutineScope) ->
 * Unit, it can be passed directly as a block.
 */
package app.data

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchJobsCoroutine(
    val initialLoadJob: Ref.ObjectRef<Job>,
    val iconJob: Ref.ObjectRef<Job>,
    val permissionJob: Ref.ObjectRef<Job>,
    val labelJob: Ref.ObjectRef<Job>,
    val repository: AppUsageTracker,
    val pageSize: Int,
    val includeSystem: Boolean,
    val showDeleted: Boolean,
    val filterInternet: Boolean,
    val startIndex: Int,
    val endIndex: Int,
    val totalCount: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * launch does not wait for its block, so all four jobs run concurrently and invoke returns
     * once they are started. As children of coroutineScope, they are cancelled along with it.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Start the four loading jobs and hand their handles back through the refs
        initialLoadJob.element = coroutineScope.launch(
            block = ActivityState(
                repository,
                pageSize,
                includeSystem,
                showDeleted,
                filterInternet
            )
        )

        iconJob.element = coroutineScope.launch(
            block = CellSnapshot(
                repository,
                pageSize,
                startIndex,
                includeSystem,
                showDeleted,
                filterInternet
            )
        )

        permissionJob.element = coroutineScope.launch(
            block = AppInfoViewModel(
                repository,
                startIndex,
                endIndex,
                includeSystem,
                showDeleted,
                filterInternet
            )
        )

        labelJob.element = coroutineScope.launch(
            block = TotalCountState(
                repository,
                endIndex,
                totalCount,
                includeSystem,
                showDeleted,
                filterInternet
            )
        )
    }
}
