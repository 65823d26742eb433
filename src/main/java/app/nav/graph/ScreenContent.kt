package app.nav.graph

import m5.c0_2
import navigation.HostController

/** A nav graph's screen for [kind] over [controller]: NavComposableRoute, under the name the graphs give it. */
fun ScreenContent(controller: HostController, kind: Int): NavComposableRoute = NavComposableRoute(controller as c0_2, kind)
