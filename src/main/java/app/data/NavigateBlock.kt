/*
 * Applies one of two fixed sets of values to a g0_2 options object when invoked as a function, and
 * the mode passed in picks the set. Mode 0 takes a name through navController.g.j() and its c?.j,
 * and it stops without changes if either is null. Any other mode sets d from
 * c3.i_2.h(navController.i()).i, sets f to false, and sets g, b and c to true.
 */
package app.data

import m5.c0_2
import m5.g0_2
import m5.s0

class NavigateBlock(
    navController: c0_2,
    mode: Int
) : Function1<g0_2, kotlin.Unit> {

    private val mode = mode
    private val navController = navController

    override fun invoke(options: g0_2) {
        configureNavigation(options)
    }

    private fun configureNavigation(options: g0_2) {
        when (mode) {
            0 -> {
                val startRoute = navController.g.j() as m5.l_2?
                    ?: return
                val routeName = startRoute.c?.j
                    ?: return
                // The name is written to e, with d set to -1, only when dl.m_2.c2 rejects it;
                // otherwise an IllegalArgumentException is thrown.
                if (!dl.m_2.c2(routeName)) {
                    options.e = routeName
                    options.d = -1
                    options.f = true
                    options.g = false
                } else {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
            }
            else -> {
                options.d = c3.i_2.h(navController.i()).i
                options.f = false
                val popUpTo = s0()
                popUpTo.a = true
                options.f = false
                options.g = popUpTo.a
                options.b = true
                options.c = true
            }
        }
    }
}
