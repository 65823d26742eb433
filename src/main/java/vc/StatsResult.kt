package vc

/** The UPnP gateway's byte counters as a stats report holds them. */
class StatsResult(val stats: LongArray)
