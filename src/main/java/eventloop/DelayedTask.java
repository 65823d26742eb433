/*
 * A delayed task ordered by its nanos deadline that records in _heap either the TaskHeap holding
 * it or the REMOVED_TASK marker once disposed. tryAddTo inserts it into a heap and dispose takes
 * it out again and marks it removed; both lock the task first and the heap second. compareTo gives
 * the heap its earliest-deadline order, and index holds the slot that dispose hands to removeAt.
 */
package eventloop;

import collections.ManagedHeap;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class DelayedTask implements Runnable, Comparable, Handle {
    /**
     * Holds a ManagedHeap, REMOVED_TASK or null; volatile so getHeap sees the latest value without
     * the task lock.
     */
    private volatile Object _heap;
    public long nanos;
    /**
     * Starts at -1 before the task is placed; dispose passes it to removeAt, so it must match the
     * task's slot in the heap.
     */
    public int index;

    public DelayedTask(long j) {
        this.nanos = j;
        this.index = -1;
    }

    @Override // eventloop.Handle
    public final void dispose() {
        synchronized (this) {
            Object managedHeap = this._heap;
            // Disposing twice is a no-op once the marker is set.
            if (managedHeap == Symbols.REMOVED_TASK) {
                return;
            }
            ManagedHeap managedHeap2 = managedHeap instanceof TaskHeap ? (TaskHeap) managedHeap : null;
            if (managedHeap2 != null) {
                synchronized (managedHeap2) {
                    // getHeap is checked again under the heap lock; if _heap no longer holds a
                    // heap, removeAt is skipped.
                    if (getHeap() != null) {
                        managedHeap2.removeAt(this.index);
                    }
                }
            }
            // Set even when the task was in no heap, so a later tryAddTo returns 2 and setHeap
            // throws.
            this._heap = Symbols.REMOVED_TASK;
        }
    }

    public final ManagedHeap getHeap() {
        Object obj = this._heap;
        if (obj instanceof ManagedHeap) {
            return (ManagedHeap) obj;
        }
        return null;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        long j = ((DelayedTask) obj).nanos;
        // Subtracting instead of comparing directly keeps the order right when nanos values wrap
        // past the long range, as long as they are within half the range of each other.
        long j2 = this.nanos - j;
        if (j2 > 0) {
            return 1;
        }
        return j2 < 0 ? -1 : 0;
    }

    /**
     * Returns 0 once added, 1 when the loop state's status is nonzero and nothing is added, and 2
     * when the task was already disposed.
     */
    public final int tryAddTo(long now, TaskHeap heap, LoopState state) {
        synchronized (this) {
            if (this._heap == Symbols.REMOVED_TASK) {
                return 2;
            }
            synchronized (heap) {
                DelayedTask[] delayedTaskArr = heap.items;
                DelayedTask task = delayedTaskArr != null ? delayedTaskArr[0] : null;
                AtomicReferenceFieldUpdater queueUpdater = LoopState.queueUpdater;
                if (LoopState.statusUpdater.get(state) != 0) {
                    return 1;
                }
                if (task == null) {
                    // With an empty heap the floor simply becomes now.
                    heap.nextTime = now;
                } else {
                    long taskNanos = task.nanos;
                    // Now is lowered to the earliest task's time if that is sooner, and nextTime
                    // only moves forward: now 100, head 80, nextTime 50 give nextTime 80.
                    if (taskNanos - now < 0) {
                        now = taskNanos;
                    }
                    if (now - heap.nextTime > 0) {
                        heap.nextTime = now;
                    }
                }
                // A deadline before the floor is raised to it, so nanos 70 with nextTime 80
                // becomes 80 and no task is placed behind the floor.
                if (this.nanos - heap.nextTime < 0) {
                    this.nanos = heap.nextTime;
                }
                heap.add(this);
                return 0;
            }
        }
    }

    public final void setHeap(TaskHeap heap) {
        // A disposed task may not rejoin any heap.
        if (this._heap == Symbols.REMOVED_TASK) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this._heap = heap;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanos + "]";
    }
}
