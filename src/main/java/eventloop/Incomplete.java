package eventloop;

import collections.ListNode;

/** kotlinx.coroutines' Incomplete: the state of a job that has not completed. */
public interface Incomplete {
    boolean isActive();

    boolean isLocked();

    ListNode getList();
}
