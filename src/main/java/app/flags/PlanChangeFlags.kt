package app.flags

/** Set when a plan is saved, so screens showing plans know to reload them. */
object PlanChangeFlags {
    @JvmField
    var plansChanged: Boolean = false
}
