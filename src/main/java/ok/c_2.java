package ok;

/** Kotlin's ContinuationImpl under R8's name, as lowered Java code extends it (see names.StandsFor). */
@names.StandsFor("kotlin.coroutines.jvm.internal.ContinuationImpl")
public abstract class c_2 extends app.coroutines.ContinuationImpl {
    public c_2(app.core2.e_2<?> completion) {
        super(completion);
    }
}
