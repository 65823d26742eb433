package m5

/**
 * R8's name for navigation's PopUpToBuilder, which the code builds and reads itself: only its save-state
 * flag (`a`), which the caller copies into the options (g0_2.g).
 */
class s0 {
    @JvmField
    var a: Boolean = false
}
