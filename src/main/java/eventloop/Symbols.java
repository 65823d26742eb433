/*
 * Shared marker symbols; DelayedTask compares its heap field against REMOVED_TASK by reference.
 */
package eventloop;

import sync.Symbol;

public abstract class Symbols {
    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK", 3);
    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY", 3);
}
