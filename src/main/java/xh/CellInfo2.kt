package xh

/** Android's CellInfo under the name the posted cell-info recording (SwitchRunnable case 17) gives it. */
typealias CellInfo2 = android.telephony.CellInfo
