package eventloop;

/** kotlinx.coroutines' ChildJob: a job a parent attaches as its child. */
public interface ChildJob extends Job {
}
