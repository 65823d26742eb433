/*
 * A ManagedHeap of delayed tasks plus a nextTime floor that DelayedTask.tryAddTo keeps up to date.
 */
package eventloop;

import collections.ManagedHeap;

public final class TaskHeap extends ManagedHeap {
    public long nextTime;
}
