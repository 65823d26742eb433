package functions

/** A callback taking a Boolean (a `(Boolean) -> Unit`, e.g. a toggle's onValueChange), under the name the code uses. */
interface ModifierProvider : (Boolean) -> Unit
