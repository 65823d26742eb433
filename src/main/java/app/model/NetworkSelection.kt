package app.model

import app.date.CustomDate
import app.entries.DataToggle
import java.util.Calendar

/** The filter sheet's choice: the network toggles (0 mobile, 1 roaming, 2 Wi-Fi), the range and the custom date. */
data class NetworkSelection(
    val toggles: List<DataToggle>,
    val selectedRange: Int,
    val customDate: CustomDate
) {
    /** The view model's form: the range under its route name, the custom date today. */
    constructor(toggles: List<*>, selectedSim: Int) : this(
        toggles.map { it as DataToggle },
        selectedSim,
        Calendar.getInstance().let { CustomDate(it.get(Calendar.DAY_OF_MONTH), it.get(Calendar.MONTH), it.get(Calendar.YEAR)) }
    )
}
