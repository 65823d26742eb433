package app.appinfo

import p0.p4_2

// The hide the app-usage screen's filter sheet calls on its state, p0.p4_2 (ModalBottomSheetState); its show is
// p4_2's own c().

/** The sheet's hide. */
suspend fun p4_2.b() = a.hide()
