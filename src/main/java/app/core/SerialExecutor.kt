package app.core

import app.queue.QueuedTask
import java.util.ArrayDeque
import java.util.concurrent.Executor

// SerialExecutor basically synchronizes all
// the runnables through ArrayDeque,
// and execute all the runnables one by one
// and if one runnable is in execution phase
// the other runnables waits for their turn.
class SerialExecutor : Executor {
    /**
     * type only changes the argument order of the QueuedTask wrapper; queueing is identical
     * otherwise.
     */
    val type: Int

    constructor(executor: Executor, type: Int) {
        this.type = type
        this.tasks = ArrayDeque<Runnable>()
        this.executor = executor
    }

    val executor: Executor
    val tasks: ArrayDeque<Runnable>
    val lock = Any()
    var active: Runnable? = null
    /**
     * Polls the next task and hands it to the wrapped executor. active becomes null only when the
     * queue is empty, so later tasks start only when a() is called again or execute finds nothing
     * active.
     */
    fun a() {
        synchronized(this.lock) {
            when (type) {
                0 -> {
                    // 获取 Runnable 对象 (任务)
                    val next = tasks.poll()
                    active = next
                    if (null != next) {
                        executor.execute(next)
                    }
                }
                else -> {
                    // 获取 Runnable 对象 (任务)
                    val next = this.tasks.poll()
                    active = next
                    if (null != next) {
                        executor.execute(next)
                    }
                }
            }
        }

    }

    override fun execute(command: Runnable) {
        synchronized(this.lock) {
            when (type) {
                0 -> {
                    // a() takes the same lock again here, which works because synchronized is
                    // reentrant.
                    tasks.add(QueuedTask(1, this, command))
                    if (active == null) {
                        a()
                    }
                }
                else -> {
                    tasks.offer(QueuedTask(9, command, this))
                    if (active == null) {// 当前没有任务在执行时启动下一个
                        a()// 执行下一个任务
                    }
                }
            }
        }
    }
}
