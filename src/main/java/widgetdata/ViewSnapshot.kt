package widgetdata

/** One network's part of today's use: its bytes as text and its share in percent. */
data class UsageSlice(
    val usage: String = "0.0 KB",
    val percent: Int = 0
)

/** What the widget without a plan shows: today's total, its Wi-Fi, mobile and other parts. */
data class ViewSnapshot(
    val totalUsage: String = "0.0 KB",
    val wifiSlice: UsageSlice = UsageSlice(),
    val mobileSlice: UsageSlice = UsageSlice(),
    val otherSlice: UsageSlice = UsageSlice(),
    val currentDisplayedChildIndex: Int = 0
)
