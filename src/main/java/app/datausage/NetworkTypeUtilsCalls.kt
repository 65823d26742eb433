package app.datausage

import android.content.Context
import app.data.AppUsageTracker
import app.data.NetworkTypeUtils
import app.data.NetworkUsageQuery

// Callers reach NetworkTypeUtils' companion functions through an instance.

fun NetworkTypeUtils.getNetworkTypeLabel(context: Context, networkType: Int): String =
    NetworkTypeUtils.getNetworkTypeLabel(context, networkType)

fun NetworkTypeUtils.sumZenvoZaUsage(zenvoZaAppsList: ArrayList<Number>, dataUsageUtil: AppUsageTracker, networkType: Int): Long =
    NetworkTypeUtils.sumZenvoZaUsage(zenvoZaAppsList, dataUsageUtil, networkType)

/** The stats query whose period the tracker's byte counts cover. */
val AppUsageTracker.usagePeriod: NetworkUsageQuery get() = statsReader
