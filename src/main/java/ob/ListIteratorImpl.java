package ob;

/** Guava's list iterator over an array's first count items. */
public final class ListIteratorImpl extends UnmodifiableIterator {
    private final Object[] items;
    private final int count;
    private int position;

    public ListIteratorImpl(Object[] items, int count, int position) {
        this.items = items;
        this.count = count;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < count;
    }

    @Override
    public Object next() {
        return items[position++];
    }
}
