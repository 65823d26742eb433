package ob;

/** Guava's ImmutableList over an array's first count items. */
public final class ImmutableLists {
    public static final ListIteratorImpl sharedIterator = new ListIteratorImpl(new Object[0], 0, 0);

    private final Object[] items;
    private final int count;

    private ImmutableLists(int count, Object[] items) {
        this.items = items;
        this.count = count;
    }

    public static ImmutableLists fromArray(int count, Object[] items) {
        return new ImmutableLists(count, items);
    }

    public UnmodifiableIterator listIterator(int index) {
        return new ListIteratorImpl(items, count, index);
    }
}
