package app.appinfo

/**
 * No-op callback taking an int.
 */
class EmptyLambda : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Intentionally empty
    }

    /**
     * One shared instance is enough because the callback holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = EmptyLambda()
    }
}
