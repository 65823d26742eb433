package eventloop;

/** kotlinx.coroutines' ChildHandle: a parent's handle on a child job. */
public interface Composer extends Handle {
    boolean childCancelled(Throwable cause);

    Job getParent();
}
