package paywall

// Default no-op for the optional onDismiss parameter of PaywallScreen.
object UnitAction : () -> Unit {
    /**
     * A singleton object, so the default is the same instance on every call.
     */
    override fun invoke() {}
}
