package app.entries

/** One network toggle of the usage screen: its label, its index (0 mobile, 1 roaming, 2 Wi-Fi) and whether it counts. */
data class DataToggle(val resId: Int, val id: Int, val enabled: Boolean)
