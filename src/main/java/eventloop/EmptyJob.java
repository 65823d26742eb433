/*
 * A list node that acts as its own list and always reports itself active and unlocked, so holders
 * of an Incomplete can treat it as a live state whose list is the node itself.
 */
package eventloop;

import collections.ListNode;

public final class EmptyJob extends ListNode implements Incomplete {
    @Override // eventloop.Incomplete
    public final EmptyJob getList() {
        return this;
    }

    @Override // eventloop.Incomplete
    public final boolean isLocked() {
        return false;
    }

    @Override // eventloop.Incomplete
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
