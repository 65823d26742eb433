/*
 * A one-argument function that returns null whatever it receives.
 */
package app.floatingwindow.ui

class NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
