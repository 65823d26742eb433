package hh

/**
 * R8's name for ConstraintLayout core's ConstraintSetParser.LayoutVariables, which R8 merged with other classes under
 * a kind (3 here); the constraint set scope's apply step parses its container with them (xb.b_2.b1).
 */
@Suppress("UNUSED_PARAMETER")
fun f_2(kind: Int) = androidx.constraintlayout.core.state.ConstraintSetParser.LayoutVariables()
