package lm

/**
 * An item of the home bottom bar: the screen its click opens (by navigation route) and the analytics event the click
 * logs (unnamed.ActionLambda kind 8, log tag HomeHost).
 */
class MenuItem(val screen: Screen, val eventName: String) {
    /** The screen an item opens, named by its route in the home navigation graph. */
    class Screen(val route: String)
}
