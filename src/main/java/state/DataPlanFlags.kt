package state

/**
 * Whether the data-plan screen's view is still to be reported; DataPlanViewLambda clears it once the
 * screen has logged its view and started loading the plans. Nothing in the tree reads it.
 */
object DataPlanFlags {
    @JvmStatic
    var pending: Boolean = true
}
