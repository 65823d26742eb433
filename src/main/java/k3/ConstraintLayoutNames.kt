@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package k3

// R8's names for ConstraintLayout for Compose (androidx.constraintlayout:constraintlayout-compose) that
// unnamed.ActionRunner's kind 9 (R8's copy of the inline constraint set's applyTo step) reads.

/** The inline DSL's constraint set (its scope and the parent data it last applied: unnamed's LibraryMemberNames). */
typealias n_2 = androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/** A measurable's parent data: its reference and its constrain block. */
typealias j_2 = androidx.constraintlayout.compose.ConstraintLayoutParentData

/** The scope a constrain block runs in (the reference's id and its container object). */
typealias d_2 = androidx.constraintlayout.compose.ConstrainScope

/** The layout's constraint state. */
typealias x_2 = androidx.constraintlayout.compose.State
