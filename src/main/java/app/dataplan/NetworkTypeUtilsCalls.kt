package app.dataplan

import app.data.AppUsageTracker
import app.data.NetworkTypeUtils

// DataPlanManager reaches NetworkTypeUtils' companion function through an instance.

fun NetworkTypeUtils.sumZenvoZaUsage(zenvoZaAppUids: List<Int>, dataUsageUtil: AppUsageTracker, networkType: Int): Long =
    NetworkTypeUtils.sumZenvoZaUsage(ArrayList<Number>(zenvoZaAppUids), dataUsageUtil, networkType)

// NetworkInfoRefresher reaches the label and colour through its helper instance too; the colour as a Compose Color.
fun NetworkTypeUtils.getNetworkTypeLabel(context: android.content.Context, networkType: Int): String =
    NetworkTypeUtils.getNetworkTypeLabel(context, networkType)

fun NetworkTypeUtils.getNetworkTypeConstant(networkType: Int): androidx.compose.ui.graphics.Color =
    androidx.compose.ui.graphics.Color(NetworkTypeUtils.getNetworkTypeConstant(networkType))
