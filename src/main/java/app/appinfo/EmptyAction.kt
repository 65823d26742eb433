/*
 * Does nothing when invoked; INSTANCE lets callers share one object.
 */
package app.appinfo

/**
 * No-op action.
 */
class EmptyAction : Function0<Unit> {
    override fun invoke() {
        // Intentionally empty
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyAction()
    }
}
