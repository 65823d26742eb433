package hh

// Stand-in for a ConstraintLayout for Compose lambda (not served; see stubs/k3): kind 3 is the step the constraint
// set's scope runs on the state once applied; with no layout solved here it does nothing.

/** The constraint set scope's apply step (kind 3). */
class f_2(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {}
}
