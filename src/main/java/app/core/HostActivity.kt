package app.core

import android.view.KeyEvent

/**
 * appcompat's AppCompatDelegateImpl (package-private there, its members too) as the app's pieces
 * name it: build/ComposeBridges.java marks the delegate with this interface, so a cast of a live
 * delegate holds; each default method calls the delegate's own member of the name it gives.
 */
interface HostActivity {
    /** onBackPressed. */
    fun handleBack(): Boolean = call("onBackPressed") as Boolean

    /** dispatchKeyEvent. */
    fun handleKeyEvent(event: KeyEvent): Boolean = call("dispatchKeyEvent", event) as Boolean

    /** getPanelState(featureId, createIfNeeded = true): the panel's state. */
    fun getPanelState(featureId: Int): Any = call("getPanelState", featureId, true)!!

    /** closePanel(panel, doCallback). */
    fun closePanel(panel: Any, doCallback: Boolean) {
        call("closePanel", panel, doCallback)
    }

    private fun call(name: String, vararg args: Any?): Any? {
        var type: Class<*>? = javaClass
        while (type != null) {
            val method = type.declaredMethods.firstOrNull {
                it.name == name && it.parameterCount == args.size &&
                    it.parameterTypes.zip(args).all { (p, a) -> p.isPrimitive || p.isInstance(a) }
            }
            if (method != null) return method.apply { isAccessible = true }.invoke(this, *args)
            type = type.superclass
        }
        throw NoSuchMethodException(name)
    }
}
