package functions

/** A callback without arguments (a `() -> Unit`), under the name the code uses. */
interface Callback : () -> Unit
