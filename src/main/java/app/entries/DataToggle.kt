package app.entries

/**
 * One network toggle of the usage screen: its label, its index (0 mobile, 1 roaming, 2 Wi-Fi) and whether it counts.
 * The toggle rows read the label as `titleRes` and flip `isChecked` in place; `lm` reads `isEnabled`.
 */
data class DataToggle(val resId: Int, val id: Int, var enabled: Boolean) {
    val titleRes: Int get() = resId
    var isChecked: Boolean
        get() = enabled
        set(value) { enabled = value }
    val isEnabled: Boolean get() = enabled
}
