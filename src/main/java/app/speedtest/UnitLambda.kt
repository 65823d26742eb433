/*
 * Singleton no-argument callback that does nothing, for calls that need one.
 */
package app.speedtest

internal object UnitLambda : Function0<Unit> {
    override fun invoke() = Unit
}
