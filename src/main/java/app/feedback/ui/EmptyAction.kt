package app.feedback.ui

/**
 * Behaves exactly like NoOpAction: invoking it has no effect.
 */
class EmptyAction : Function0<Unit> {
    override fun invoke() {
        // No action needed
    }
}
