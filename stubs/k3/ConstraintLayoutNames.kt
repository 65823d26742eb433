package k3

// Stand-in for ConstraintLayout for Compose (androidx.constraintlayout:constraintlayout-compose, not served): the
// pieces of its inline constraint set that ActionRunner's kind 9 (R8's merge of the set's applyTo over the layout's
// measurables) reads. Nothing in the app lays out a ConstraintLayout, so no layout is solved here: each measurable's
// constrain block runs against a scope over the state's container for its reference.

/** The constraint set's measurer: its state [b] and the parent data of the measurables it last applied ([h]). */
class n_2 {
    @JvmField
    val b = State()

    @JvmField
    val h = ArrayList<Any?>()
}

/** The layout's constraint state: [a] its root container; a(reference) a reference's container. */
class State {
    @JvmField
    val a: Any? = null

    fun a(reference: Ref): Any? = reference.b
}

/** A measurable's parent data: its reference [b] and its constrain block [c]. */
class j_2(@JvmField val b: Ref, @JvmField val c: (d_2) -> Unit)

/** A constrained layout reference: its id [b]. */
class Ref(@JvmField val b: Any?)

/** The scope a constrain block runs in: the reference's [id] and its [container]. */
class d_2(@JvmField val id: Any?, @JvmField val container: Any?)

/** The constraint set's own scope, applied to the state after the measurables. */
class x_2
