package eventloop;

/** kotlinx.coroutines' Job. */
public interface Job {
}
