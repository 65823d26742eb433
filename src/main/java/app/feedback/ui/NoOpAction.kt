/*
 * A zero-argument callback whose invoke returns Unit and does nothing.
 */
package app.feedback.ui

class NoOpAction : Function0<Unit> {
    override fun invoke() {
        // Do nothing
    }
}
