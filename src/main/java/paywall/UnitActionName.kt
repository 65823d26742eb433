package paywall

// paywall/UnitAction.kt is the same no-op as unnamed.NoOpAction, built once; the paywall's default points there.
internal typealias UnitAction = unnamed.NoOpAction
