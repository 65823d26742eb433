package o9

import vc.StatsResult

/** Builds a [StatsResult] from the stats it is given (StringHelpers.runAndFetch). */
class StatsReporter {
    private var stats: LongArray = LongArray(0)

    fun setStats(stats: LongArray) {
        this.stats = stats
    }

    fun build(): StatsResult = StatsResult(stats.copyOf())
}
