package eventloop;

/** Compile-time name of kotlinx.coroutines' DispatchedTask (see names.StandsFor). */
@names.StandsFor("kotlinx.coroutines.DispatchedTask")
public abstract class Task extends kotlinx.coroutines.DispatchedTask {
    public Task(int resumeMode) {
        super(resumeMode);
    }
}
