package app.queue

import app.core.SerialExecutor

/**
 * A command queued on a [SerialExecutor]: runs it, then, even when it throws, lets the executor
 * start the next queued one. The two constructors take the same values in either order.
 */
class QueuedTask : Runnable {
    private val executor: SerialExecutor
    private val command: Runnable

    constructor(kind: Int, executor: SerialExecutor, command: Runnable) {
        this.executor = executor
        this.command = command
    }

    constructor(kind: Int, command: Runnable, executor: SerialExecutor) {
        this.executor = executor
        this.command = command
    }

    override fun run() {
        try {
            command.run()
        } finally {
            executor.a()
        }
    }
}
