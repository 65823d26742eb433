package app.appinfo

import p0.p4_2

// The calls the app-usage screen's filter sheet makes on its state, p0.p4_2 (ModalBottomSheetState).

/** The sheet's hide. */
suspend fun p4_2.b() = a.hide()

/** The sheet's show. */
suspend fun p4_2.c() = a.show()
