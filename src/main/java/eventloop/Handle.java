package eventloop;

/** kotlinx.coroutines' DisposableHandle. */
public interface Handle {
    void dispose();
}
