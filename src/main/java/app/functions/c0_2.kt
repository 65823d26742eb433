package app.functions

/**
 * R8's name for Compose UI's Owner (internal there), the view that hosts a composition. The build
 * marks the real AndroidComposeView as implementing this interface (build/ComposeBridges.java).
 */
interface c0_2
