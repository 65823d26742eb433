package collections;

/** kotlinx.coroutines' LockFreeLinkedListNode: a node of a job's list of handlers. */
public class ListNode {
}
