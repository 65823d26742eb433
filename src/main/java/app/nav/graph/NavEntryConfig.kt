/*
 * Packs many small navigation callbacks into one function class whose behaviour is picked by kind,
 * with one shared instance per kind from 0 to 25 in the companion. invoke sends kinds 0 and 4 to
 * an integer result, 1 and 3 to an enter transition, and 2 and 5 to an exit transition. Every
 * other kind goes to addArguments, and invoke then returns Unit. The instances hold no state
 * beyond kind, so the shared ones can be reused across calls.
 */
package app.nav.graph

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import m5.h_2
import m5.n0_2
import animation.transition.d1_2
import animation.transition.e1_2
import animation.transition.m1_2
import animation.transition.p1_2
import animation.transition.s_2
import animation.transition.y0_2
import w.d0_2
import w.e_2

class NavEntryConfig(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 and 4 pass the slide offset through unchanged.
        0,
        4  -> (p1 as Number).toInt()
        1,
        3  -> enterTransition(p1 as s_2)
        2,
        5  -> exitTransition(p1 as s_2)
        else -> { addArguments(p1 as h_2); Unit }
    }

    private fun enterTransition(scope: s_2): EnterTransition = when (kind) {
        // Only kind 1 builds a transition here, and kind 3 gets d1_2.b; the built one hands ARG_0,
        // the integer pass-through instance, to y0_2.
        1    -> d1_2(
            p1_2(null, m1_2(e_2.s(700, 0, d0_2.b), y0_2(2, ARG_0)))
        )
        else -> d1_2.b
    }

    private fun exitTransition(scope: s_2): ExitTransition = when (kind) {
        // Kind 2 gets e1_2.b, while kind 5 builds a transition that hands ARG_4 to y0_2.
        2    -> e1_2.b
        else -> e1_2(
            p1_2(null, m1_2(e_2.s(700, 0, d0_2.b), y0_2(3, ARG_4)))
        )
    }

    private fun addArguments(builder: h_2) {
        when (kind) {
            6,
            19 -> builder.a(n0_2.b)
            8,
            21 -> builder.a(n0_2.h)
            7,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            16,
            17,
            20 -> builder.a(n0_2.j)
            else -> {
                // Kinds not listed, such as 18 and 22 to 25, apply n0_2.j like the group above and
                // also set builder.a.a to true.
                builder.a(n0_2.j)
                builder.a.a = true
            }
        }
    }

    /**
     * ARG_n is built with kind n, so for example ARG_7 dispatches as kind 7.
     */
    companion object {

        @JvmField val ARG_0 = NavEntryConfig(0)
        @JvmField val ARG_1 = NavEntryConfig(1)
        @JvmField val ARG_2 = NavEntryConfig(2)
        @JvmField val ARG_3 = NavEntryConfig(3)
        @JvmField val ARG_4 = NavEntryConfig(4)
        @JvmField val ARG_5 = NavEntryConfig(5)
        @JvmField val ARG_6 = NavEntryConfig(6)
        @JvmField val ARG_7 = NavEntryConfig(7)
        @JvmField val ARG_8 = NavEntryConfig(8)
        @JvmField val ARG_9 = NavEntryConfig(9)
        @JvmField val ARG_10 = NavEntryConfig(10)
        @JvmField val ARG_11 = NavEntryConfig(11)
        @JvmField val ARG_12 = NavEntryConfig(12)
        @JvmField val ARG_13 = NavEntryConfig(13)
        @JvmField val ARG_14 = NavEntryConfig(14)
        @JvmField val ARG_15 = NavEntryConfig(15)
        @JvmField val ARG_16 = NavEntryConfig(16)
        @JvmField val ARG_17 = NavEntryConfig(17)
        @JvmField val ARG_18 = NavEntryConfig(18)
        @JvmField val ARG_19 = NavEntryConfig(19)
        @JvmField val ARG_20 = NavEntryConfig(20)
        @JvmField val ARG_21 = NavEntryConfig(21)
        @JvmField val ARG_22 = NavEntryConfig(22)
        @JvmField val ARG_23 = NavEntryConfig(23)
        @JvmField val ARG_24 = NavEntryConfig(24)
        @JvmField val ARG_25 = NavEntryConfig(25)
    }
}
