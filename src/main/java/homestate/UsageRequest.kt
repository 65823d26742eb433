package homestate

/** A request to load the total usage for one period (0 today, 1 7 days, 2 30 days, 3 a year). */
data class UsageRequest(val intervalType: Int)
