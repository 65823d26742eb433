package eventloop;

/** Compile-time name of kotlinx.coroutines' CoroutineScope, the receiver of a launched block (see names.StandsFor). */
@names.StandsFor("kotlinx.coroutines.CoroutineScope")
public interface DataPlanDetails extends kotlinx.coroutines.CoroutineScope {
}
