package platform

import androidx.compose.runtime.MutableState
import app.functions.FunctionDispatcher
import runtime.MutableValue
import runtime.StateCell

/**
 * R8's merged one-value lambda under the name the date picker builds it by: the same class as
 * app.functions.FunctionDispatcher, whose kind 15 sets the picker's content height from the laid-out picker. The
 * height state is handed on as the runtime.MutableValue the dispatcher writes (a runtime.StateCell over it).
 */
@Suppress("UNCHECKED_CAST")
fun IndexedLambda(kind: Int, target: Any?, argument: Any?): FunctionDispatcher =
    FunctionDispatcher(kind, target, if (argument is MutableState<*> && argument !is MutableValue) StateCell(argument as MutableState<Any?>) else argument)
