package collections;

import eventloop.DelayedTask;
import eventloop.TaskHeap;

/**
 * kotlinx.coroutines' ThreadSafeHeap of delayed tasks: a binary min-heap in items[0..size), each
 * task knowing its index and heap. Callers hold the heap's lock.
 */
public class ManagedHeap {
    public DelayedTask[] items;
    private int size;

    public final void add(DelayedTask task) {
        task.setHeap((TaskHeap) this);
        DelayedTask[] a = items;
        if (a == null) {
            a = new DelayedTask[4];
            items = a;
        } else if (size >= a.length) {
            a = java.util.Arrays.copyOf(a, size * 2);
            items = a;
        }
        int i = size++;
        a[i] = task;
        task.index = i;
        siftUpFrom(i);
    }

    public final DelayedTask removeAt(int index) {
        DelayedTask[] a = items;
        size--;
        if (index < size) {
            swap(index, size);
            int parent = (index - 1) / 2;
            if (index > 0 && a[index].compareTo(a[parent]) < 0) {
                swap(index, parent);
                siftUpFrom(parent);
            } else {
                siftDownFrom(index);
            }
        }
        DelayedTask result = a[size];
        result.setHeap(null);
        result.index = -1;
        a[size] = null;
        return result;
    }

    private void siftUpFrom(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            if (items[parent].compareTo(items[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    private void siftDownFrom(int i) {
        while (true) {
            int j = 2 * i + 1;
            if (j >= size) {
                return;
            }
            if (j + 1 < size && items[j + 1].compareTo(items[j]) < 0) {
                j++;
            }
            if (items[i].compareTo(items[j]) <= 0) {
                return;
            }
            swap(i, j);
            i = j;
        }
    }

    private void swap(int i, int j) {
        DelayedTask[] a = items;
        DelayedTask ni = a[j];
        DelayedTask nj = a[i];
        a[i] = ni;
        a[j] = nj;
        ni.index = i;
        nj.index = j;
    }
}
