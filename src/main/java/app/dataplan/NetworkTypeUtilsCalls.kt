package app.dataplan

import app.data.AppUsageTracker
import app.data.NetworkTypeUtils

// DataPlanManager reaches NetworkTypeUtils' companion function through an instance.

fun NetworkTypeUtils.sumZenvoZaUsage(zenvoZaAppUids: List<Int>, dataUsageUtil: AppUsageTracker): Long =
    NetworkTypeUtils.sumZenvoZaUsage(ArrayList<Number>(zenvoZaAppUids), dataUsageUtil)
