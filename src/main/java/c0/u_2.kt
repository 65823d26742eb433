package c0

/** R8's second name for Compose foundation's BoxKt, which the build has as app.ui.content.u_2. */
typealias u_2 = app.ui.content.u_2
