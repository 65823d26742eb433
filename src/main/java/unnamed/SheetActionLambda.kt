package unnamed

/** A sheet's coroutine launcher under the name the sheets give it: LaunchActionLambda (kind, sheet state, scope). */
typealias SheetActionLambda = LaunchActionLambda
