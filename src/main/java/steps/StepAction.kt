package steps

/** An onboarding step's completion as R8 wraps it (kinds 28, 29: the usage-access and welcome steps): runs [callback]. */
class StepAction(private val callback: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = callback()
}
