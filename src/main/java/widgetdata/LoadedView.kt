package widgetdata

/**
 * What the plan widget shows: the plan's name and type, used, limit and remaining texts, the used
 * share in percent, and which of its flipper's children is on show.
 */
data class LoadedView(
    val title: String = "",
    val subtitle: String = "",
    val usage: String = "",
    val limit: String = "",
    val remaining: String = "",
    val percent: Int = 0,
    val currentDisplayedChildIndex: Int = 0
) {
    val view: Int get() = currentDisplayedChildIndex
}
