package pm

/** R8's bucket of small callbacks; kind 26 (the one built here) runs the wrapped [callback] (the onboarding's next step). */
class CallbackWrapper(private val callback: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
