/*
 * Bundles many small composable bodies into one class, selected by kind, with bridge holding the
 * single captured value each body needs. The three-argument invoke is the entry point. It routes
 * kinds 0, 12, 13 and 14, plus any unlisted kind, to invokeItem. It routes 1, 2 and 6 to the
 * measure function invoke_3p2s80s, and 4, 5, 7 and 8 to the modifier-building invoke, while 3 and
 * 11 are handled inline. Kind 7 creates a kind 6 instance around a shared l2_2 object, so those
 * two kinds act as a pair, and every branch that calls W(key) calls s(false) before it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import app.ui.content.c1_2
import app.ui.content.d1_2
import app.ui.content.r0
import app.ui.content.u1_2
import g2.o0_2
import g2.p0_2
import g2.q0
import app.functions.x1_2
import k0.l2_2
import k0.y1_2
import o0.a1_2
import o0.k0_2
import o0.v0_2
import oh.mypackage.hasnoname.R
import app.compose.internal.p6_2
import app.compose.internal.q6_2
import app.compose.internal.r6_2
import animation.transition.n0_2
import v2.l0_2
import ui.scroll.j1_2
import y0.n1_2
import y0.s3_2
import y0.v3_2

/** Merged lambda class: [kind] selects the body, [bridge] holds the captured value. */
class ScreenContentLambda(
    @JvmField val bridge: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns an l1.r_2 for kinds 4, 5 and 7 and, through else, for 8 or any other kind. Only the
     * else branch builds on the modifier argument: 4 and 5 return a cached d1_2 or r0, and 7
     * starts from l1.o_2.c.
     */
    fun invoke(modifier: l1.r_2, composer: y0.o_2, changed: Int): l1.r_2 {
        // Each cached slot below is rebuilt when its key check reports a change or when the slot
        // still holds this marker, compared by identity.
        val empty = y0.n_2.b
        when (kind) {
            4 -> {
                val impl = composer as y0.s_2
                impl.W(114694318)
                val state = bridge as c1_2
                val stateChanged = impl.g(state)
                var cached = impl.L()
                // The d1_2 wrapper is rebuilt only when g(state) reports a change or on the first
                // run, and is then stored with g0 for the next call.
                if (stateChanged || cached === empty) {
                    cached = d1_2(state)
                    impl.g0(cached)
                }
                val result = cached as d1_2
                impl.s(false)
                return result
            }
            // Kind 5 repeats the kind 4 pattern with u1_2 and r0.
            5 -> {
                val impl = composer as y0.s_2
                impl.W(-1415685722)
                val state = bridge as u1_2
                val stateChanged = impl.g(state)
                var cached = impl.L()
                if (stateChanged || cached === empty) {
                    cached = r0(state)
                    impl.g0(cached)
                }
                val result = cached as r0
                impl.s(false)
                return result
            }
            // Kind 7 reads three values through l, then makes four L() reads in the same order on
            // every call: resolved style, typeface state, the l2_2 holder and the kind 6 measure
            // lambda.
            7 -> {
                val impl = composer as y0.s_2
                impl.W(1582736677)
                val density = impl.l(x1_2.f) as f3.b_2
                val fontFamilyResolver = impl.l(x1_2.i) as v2.x_2
                val layoutDirection = impl.l(x1_2.l) as f3.k_2
                val style = bridge as q2.i0_2
                // Uses or, not ||, so g runs on both values every time, even when the first
                // already reports a change.
                val styleChanged = impl.g(style) or impl.g(layoutDirection)
                var resolvedCache = impl.L()
                if (styleChanged || resolvedCache === empty) {
                    resolvedCache = gh.a_2.G1(style, layoutDirection)
                    impl.g0(resolvedCache)
                }
                val resolvedStyle = resolvedCache as q2.i0_2
                val typefaceChanged = impl.g(fontFamilyResolver) or impl.g(resolvedStyle)
                var typefaceCache = impl.L()
                if (typefaceChanged || typefaceCache === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val weight = spanStyle.c
                    // Missing values fall back to l0_2.k for weight, 0 for style and 1 for
                    // synthesis before the resolver's b is called.
                    val fontWeight = if (weight == null) l0_2.k else weight
                    val fontStyle = spanStyle.d
                    val styleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val synthesisValue = if (fontSynthesis != null) fontSynthesis.a else 1
                    typefaceCache = (fontFamilyResolver as v2.z_2).b(fontFamily, fontWeight, styleValue, synthesisValue)
                    impl.g0(typefaceCache)
                }
                val typefaceState = typefaceCache as s3_2<*>
                var sizeCache = impl.L()
                // Unlike the other slots, this one has no key check: the l2_2 holder is created
                // once, filled from style, and afterwards updated in place below.
                if (sizeCache === empty) {
                    val typeface = typefaceState.getValue()
                    val newCache = l2_2()
                    sizeCache = newCache
                    newCache.a = layoutDirection
                    newCache.b = density
                    newCache.c = fontFamilyResolver
                    newCache.d = style
                    newCache.e = typeface
                    newCache.f = y1_2.b(style, density, fontFamilyResolver)
                    impl.g0(sizeCache)
                }
                val minSize = sizeCache as l2_2
                // The typeface is read from its state on every call, so a new value held there
                // shows up in the comparison below.
                val typeface = typefaceState.getValue()
                // Recompute the minimum size whenever any of its inputs changed.
                if (layoutDirection !== minSize.a || density != minSize.b || fontFamilyResolver != minSize.c
                    || resolvedStyle != minSize.d || typeface != minSize.e
                ) {
                    // layoutDirection is compared by identity and the other four inputs by equals;
                    // when any of them differs, all five inputs and f are refreshed together.
                    minSize.a = layoutDirection
                    minSize.b = density
                    minSize.c = fontFamilyResolver
                    minSize.d = resolvedStyle
                    minSize.e = typeface
                    minSize.f = y1_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                val base = l1.o_2.c
                // Uses i rather than g for the l2_2 key, the same check the else branch applies to
                // its v0_2 field.
                val minSizeChanged = impl.i(minSize)
                var measureCache = impl.L()
                if (minSizeChanged || measureCache === empty) {
                    // The kind 6 lambda holds this same l2_2 object and reads its f at measure
                    // time, so in-place updates above reach measurement even without a rebuild
                    // here.
                    measureCache = ScreenContentLambda(minSize, 6)
                    impl.g0(measureCache)
                }
                @Suppress("UNCHECKED_CAST")
                val result = androidx.compose.ui.layout.a_2.h(base, measureCache as Function3<Any?, Any?, Any?, Any?>)
                impl.s(false)
                return result
            }
            else -> {
                // Every kind other than 4, 5 and 7 lands here, so bridge must be a v0_2; kind 8 is
                // the one invoke routes here.
                val impl = composer as y0.s_2
                impl.W(1980580247)
                val density = impl.l(x1_2.f) as f3.b_2
                var sizeCache = impl.L()
                // Created once with no key, so sizeState stays the same object for the life of
                // this slot, and both the action and the callback below capture it.
                if (sizeCache === empty) {
                    sizeCache = pe.m_2.z0(f3.j_2(0L), v3_2.a)
                    impl.g0(sizeCache)
                }
                val sizeState = sizeCache as n1_2<*>
                val field = bridge as v0_2
                val fieldChanged = impl.i(field)
                var actionCache = impl.L()
                // The action is rebuilt only when the field changes, and the callback only when
                // density changes, so each keeps its own slot.
                if (fieldChanged || actionCache === empty) {
                    actionCache = TwoCaptureLambda(8, field, sizeState)
                    impl.g0(actionCache)
                }
                val action = actionCache as uk.a_2
                val densityChanged = impl.g(density)
                var callbackCache = impl.L()
                if (densityChanged || callbackCache === empty) {
                    callbackCache = a1_2(density, sizeState, 1)
                    impl.g0(callbackCache)
                }
                @Suppress("UNCHECKED_CAST")
                val callback = callbackCache as Function1<Any?, Any?>
                k0_2.a
                // Only this branch chains onto the incoming modifier; j1_2 receives 3, the action
                // and the callback.
                val result = l1.a_2.b(modifier, j1_2(3, action, callback))
                impl.s(false)
                return result
            }
        }
    }

    /**
     * Routes by kind. Kinds 1, 2 and 6 unbox the constraints from the a field of f3.a_2, while 4,
     * 5, 7 and 8 need a Number in p3. Kinds 9, 10 and anything outside the listed values fall
     * through to invokeItem's else branch, which needs a Context in bridge.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                invokeItem(p1 as d0.c_2, p2 as y0.o_2, (p3 as Number).toInt())
                return Unit
            }
            1 -> {
                return invoke_3p2s80s(p1 as g2.r0, p2 as o0_2, (p3 as f3.a_2).a)
            }
            2 -> {
                return invoke_3p2s80s(p1 as g2.r0, p2 as o0_2, (p3 as f3.a_2).a)
            }
            // Kind 3 ignores p1 and p3 and returns bridge cast to w.e0_2 inside a W/s pair.
            3 -> {
                val impl = p2 as y0.s_2
                impl.W(438406499)
                val result = bridge as w.e0_2
                impl.s(false)
                return result
            }
            4 -> {
                return invoke(p1 as l1.r_2, p2 as y0.o_2, (p3 as Number).toInt())
            }
            5 -> {
                return invoke(p1 as l1.r_2, p2 as y0.o_2, (p3 as Number).toInt())
            }
            6 -> {
                return invoke_3p2s80s(p1 as g2.r0, p2 as o0_2, (p3 as f3.a_2).a)
            }
            7 -> {
                return invoke(p1 as l1.r_2, p2 as y0.o_2, (p3 as Number).toInt())
            }
            8 -> {
                return invoke(p1 as l1.r_2, p2 as y0.o_2, (p3 as Number).toInt())
            }
            11 -> {
                val composer = p2 as y0.o_2
                val changed = (p3 as Number).toInt()
                // 0x51 masks bits 0, 4 and 6, and only a value with bit 4 set and the other two
                // clear (16, or 16|2 = 18) lets B() decide to skip; 17 or 80 always draw.
                if ((changed and 0x51) == 16) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return Unit
                    }
                }
                // Passes c of the lm.h_2 held in bridge, together with jo.c_2.h, to p6_2.b, the
                // same call the fallback branch of invokeItem uses for its label.
                p6_2.b(
                    (bridge as lm.h_2).c, null, jo.c_2.h, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131066
                )
                return Unit
            }
            12 -> {
                invokeItem(p1 as d0.c_2, p2 as y0.o_2, (p3 as Number).toInt())
                return Unit
            }
            13 -> {
                invokeItem(p1 as d0.c_2, p2 as y0.o_2, (p3 as Number).toInt())
                return Unit
            }
            14 -> {
                invokeItem(p1 as d0.c_2, p2 as y0.o_2, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                invokeItem(p1 as d0.c_2, p2 as y0.o_2, (p3 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Item bodies for kinds 0, 12, 13 and 14 and the fallback. Each starts with the same 0x51 and
     * B() skip check described for kind 11, and each builds from l1.o_2.c rather than from a
     * passed-in modifier.
     */
    fun invokeItem(itemScope: d0.c_2, composer: y0.o_2, changed: Int) {
        val modifier = l1.o_2.c
        when (kind) {
            0 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                // Kind 0 is the footer added by the column builder: the value passed is 10f when
                // the i state of the zm.d_2 in bridge is true, otherwise 80f.
                androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.layout.d_2.d(
                        modifier,
                        if ((bridge as zm.d_2).i.getValue() as Boolean) 10f else 80f
                    ), composer
                )
                return
            }
            12 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                // When b is false nothing is emitted at all, not even the a0 and s(true) calls, so
                // both stay on the same path.
                if ((bridge as bn.b_2).b) {
                    val composition = mk.h_2.D0(v7.p_2(R.raw.data_tips_scroll_animation), composer)
                    val boxModifier = androidx.compose.foundation.layout.a_2.u(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 100f
                        ), 0.0f, 0.0f, 0.0f, 16f, 7
                    )
                    val measurePolicy = c0.u_2.e(l1.b_2.g, false)
                    val impl = composer as y0.s_2
                    val keyHash = impl.P
                    val localMap = impl.n()
                    val materialized = l1.a_2.d(composer, boxModifier)
                    val factory = i2.k_2.b
                    if (impl.a !is y0.f_2) {
                        mk.h_2.s0()
                        throw NullPointerException()
                    }
                    // The steps run in a fixed order: O picks m(factory) or j0(), then J0 applies
                    // the measure policy and the local map, the key hash is applied when O is set
                    // or L() differs from keyHash, and finally the materialized modifier is
                    // applied.
                    impl.a0()
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.j0()
                    }
                    pe.m_2.J0(composer, measurePolicy, i2.k_2.f)
                    pe.m_2.J0(composer, localMap, i2.k_2.e)
                    val setKeyHash = i2.k_2.i
                    if (impl.O || impl.L() != keyHash) {
                        ComposeHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    pe.m_2.J0(composer, materialized, i2.k_2.c)
                    val clipped = androidx.compose.ui.draw.a_2.b(modifier, j0.h_2.b(1))
                    mj.a_2.p(
                        composition.getValue() as r7.a_2, clipped, false, false, 0.0f, Int.MAX_VALUE, false, false, false,
                        0, false, false, null, g2.n_2.a, false, null, 0, composer, 1572872, 196608, 491452
                    )
                    impl.s(true)
                }
                return
            }
            // Kinds 13 and 14 draw the same gh.a_2.L row from a toggle's c state and two string
            // resources, passing the toggle to i2.p0_2 with 27 or 28 respectively.
            13 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                val toggle = bridge as qn.g_2
                // c must hold a Boolean, or the cast throws ClassCastException.
                val checked = toggle.c.getValue() as Boolean
                val titleColor = jo.c_2.n
                gh.a_2.L(
                    checked, gh.a_2.Q1(R.string.data_collection_for_usage_tips, composer),
                    gh.a_2.Q1(R.string.help_improve_the_apps_personal_tips, composer), titleColor, 0.0f, 0.0f, 0L,
                    i2.p0_2(toggle, 27), composer, 0, 112
                )
                return
            }
            14 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                val toggle = bridge as rn.f_2
                val checked = toggle.c.getValue() as Boolean
                val titleColor = jo.c_2.n
                val subtitleColor = jo.c_2.l
                // Unlike kind 13, this row passes 40f and jo.c_2.l in the places where kind 13
                // passes 0.0f and 0L.
                gh.a_2.L(
                    checked, gh.a_2.Q1(R.string.send_crash_reports, composer),
                    gh.a_2.Q1(R.string.help_improve_the_app_by_sending_crash, composer), titleColor, 0.0f, 40f,
                    subtitleColor, i2.p0_2(toggle, 28), composer, 196608, 16
                )
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                mk.h_2.k(pe.m_2.e0(modifier, 0.0f, 3), j0.h_2.b(jo.e_2.l), jo.c_2.q, 0, xn.b_2.a, composer, 1769472, 24)
                val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                // The same 12f goes into the first and third padding arguments, 20f into the
                // second and 0f into the fourth.
                val horizontalPadding = 12f
                val clickable = androidx.compose.foundation.a_2.j(
                    androidx.compose.foundation.layout.a_2.u(
                        fullWidth, horizontalPadding, 20f, horizontalPadding, 0.0f, 8
                    ), false, null, n5.q_2(bridge as Context, 9), 7
                )
                val label = gh.a_2.Q1(R.string.widgets_not_working_refresh_here, composer)
                val typographyLocal = r6_2.b
                val bodyStyle = ((composer as y0.s_2).l(typographyLocal) as q6_2).h
                // The style is built from the h field of the q6_2 read through r6_2.b and adds
                // jo.c_2.h, the same value kind 11 passes.
                val textStyle = q2.i0_2.b(0, 0, 16777214, jo.c_2.h, 0L, 0L, 0L, null, bodyStyle, null, null, null)
                p6_2.b(
                    label, clickable, 0L, 0L, null, null, null, 0L, null, c3.h_2(3), 0L, 0, false, 0, 0, null,
                    textStyle, composer, 0, 0, 65020
                )
                return
            }
        }
    }

    /**
     * Measure step for kinds 1, 2 and 6 (through else). Each branch measures the measurable once
     * with X, reports the placeable's b and c through d0, and passes a placement lambda: kind 1
     * gives it the n0_2 in bridge, kind 2 passes 0 and kind 6 passes 10.
     */
    fun invoke_3p2s80s(measureScope: g2.r0, measurable: o0_2, constraints: Long): q0 {
        val noAlignmentLines = jk.v_2.b
        when (kind) {
            1 -> {
                val placeable = measurable.X(constraints)
                return measureScope.d0(placeable.b, placeable.c, noAlignmentLines, v.v_2(1, placeable, bridge as n0_2))
            }
            2 -> {
                val placeable = measurable.X(constraints)
                ComposeHelpers.requireCapture(bridge)
                if (measureScope.F()) {
                    pe.m_2.r(placeable.b, placeable.c)
                    throw NullPointerException()
                }
                return measureScope.d0(placeable.b, placeable.c, noAlignmentLines, v.a0_2(placeable, 0))
            }
            else -> {
                // Packed minimum size: width in the high 32 bits, height in the low 32 bits.
                val minSize = (bridge as l2_2).f
                // Worked case: f = (100 shl 32) or 50 yields 100 from the high half and 50 from
                // the low half; A0 combines each with two limits taken from the incoming
                // constraints before f3.a_2.a builds the new constraints.
                val placeable = measurable.X(
                    f3.a_2.a(
                        constraints,
                        gh.a_2.A0((minSize shr 32).toInt(), f3.a_2.j(constraints), f3.a_2.h(constraints)), 0,
                        gh.a_2.A0((minSize and 0xffffffffL).toInt(), f3.a_2.i(constraints), f3.a_2.g(constraints)), 0, 10
                    )
                )
                return measureScope.d0(placeable.b, placeable.c, noAlignmentLines, v.a0_2(placeable, 10))
            }
        }
    }
}
