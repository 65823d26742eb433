package ob;

import java.util.Iterator;

/** Guava's UnmodifiableListIterator. */
public abstract class UnmodifiableIterator implements Iterator<Object> {
}
