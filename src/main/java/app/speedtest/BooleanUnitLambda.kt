/*
 * Singleton (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package app.speedtest

internal object BooleanUnitLambda : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = Unit
}
