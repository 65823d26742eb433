package layout.measure;

import java.util.List;

/** Mutable (start, count) window into the item list. */
public final class ItemCursor {
    public List items;
    public int start;
    public int count;

    /**
     * Empties the window; the items reference is left as it is.
     */
    public final void reset() {
        start = 0;
        count = 0;
    }
}
