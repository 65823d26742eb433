package node

/** A dialog's dismiss (the colour picker's): DispatchLambda, which hands its callback no answer (null). */
typealias DismissAction = DispatchLambda
