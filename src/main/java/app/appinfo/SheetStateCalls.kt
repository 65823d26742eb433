package app.appinfo

import p0.p4_2

// The hide the app-usage screen's filter sheet calls on its state, p0.p4_2 (ModalBottomSheetState); its show is
// p0's c() (p4_2.kt).

/** The sheet's hide. */
suspend fun p4_2.b() = hide()
