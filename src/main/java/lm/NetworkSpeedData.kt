package lm

/** One speed reading as shown: the number and its unit, e.g. "1.5" and "MB/s". */
data class NetworkSpeedData(
    val speed: String = "0",
    val unit: String = "B/s"
)
