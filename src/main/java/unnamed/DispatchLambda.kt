/*
 * Runs one of many unrelated small actions or computations through a single no-argument function
 * object, chosen by the integer `kind` fixed at construction. `invoke` is the only entry point.
 * Kinds that only cause side effects go to `runAction` and return Unit. Kinds 7 and 17 go to
 * `handleEvent`, kind 8 to `selectionOffset`, and kinds 25, 27 and 28 to `buildDescriptor`. Any
 * kind not listed, such as 13 or anything above 28, falls through to `mapProperties`. Every branch
 * casts `first` and `second` to the types it expects, so passing objects of the wrong type for a
 * kind throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.ViewGroup
import dataplan.DataPlan
import e0.p0_2
import f0.x0_2
import g0.n0_2
import g2.a1_2
import i2.a2_2
import i2.k0_2
import i2.q0
import i2.s0
import i2.w1_2
import app.functions.b3_2
import app.functions.z2_2
import java.io.File
import k0.j1_2
import k0.q2_2
import k0.s1_2
import k0.t0_2
import k0.v2_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import o0.v0_2
import o0.y0_2
import t.m0_2
import timepicker.TimePickerState
import timeselection.TimeSelection
import ui.scroll.u0_2
import y0.c3_2
import y0.n1_2
import y0.s3_2

/**
 * The pair `first`/`second` carries each branch's inputs. Their meaning and nullability depend
 * entirely on `kind`, so a new kind must be added both here and in the matching helper's `when`.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * The helpers switch on `kind` again, so the kind lists here must stay in step with theirs.
     * For example, kind 24 reaches `runAction` and is handled by its `else` branch, while kind 13
     * reaches `mapProperties`.
     */
    override fun invoke(): Any? {
        when (kind) {
            0, 1, 5, 9, 10, 11, 12, 14, 15, 16, 18, 19, 20, 22, 23, 24 -> {
                runAction()
                return Unit
            }
            // Kinds 2 and 3 share one shape: read the current value from the state in `first`,
            // combine it through `x0_2` with a value read from nested state in `second`, then
            // build the result from all three.
            2 -> {
                val value = (first as s3_2<*>).value as e0.k_2
                val p0 = second as p0_2
                val transformed = x0_2(p0.b.e.value as al.h_2, value)
                return e0.n_2(p0, value, transformed)
            }
            3 -> {
                val value = (first as s3_2<*>).value as g0.z_2
                val n0 = second as n0_2
                val transformed = x0_2(n0.c.f.value as al.h_2, value)
                return g0.b0_2(n0, value, transformed)
            }
            4 -> {
                // Kind 4 returns a non-null `first` unchanged. Otherwise `second` is used only
                // when its `h()` check passes, and null is returned when it does not.
                val d = first as r1.d_2?
                if (d != null) {
                    return d
                }
                val w = second as g2.w_2
                val wVar = if (w.h()) w else null
                if (wVar != null) {
                    return gh.a_2.W1(pe.m_2.T0(wVar.i()))
                }
                return null
            }
            6 -> {
                // Kind 6 reuses the cached `q.c` when `q.d` is empty. Otherwise it builds a fresh
                // value by applying each entry of `d`, in list order, to a scope over a new
                // builder, then calling `g()`. The result is written back to `q.c`, and `second`
                // is the fallback when `q` or the result is null.
                val q = first as q2_2?
                if (q != null) {
                    val d1 = q.d
                    val c1: q2.e_2? = if (d1.isEmpty()) {
                        q.c
                    } else {
                        val c = q2.c_2()
                        c.c(q.a)
                        val scope = s1_2(c)
                        val size = d1.size
                        for (index in 0 until size) {
                            (d1[index] as (Any?) -> Any?).invoke(scope)
                        }
                        c.g()
                    }
                    q.c = c1
                    if (c1 != null) {
                        return c1
                    }
                }
                return second as q2.e_2?
            }
            7, 17 -> return handleEvent()
            8 -> return selectionOffset()
            21 -> {
                val context = first as Context
                // The file lives under `filesDir/datastore/`. For example, a name of "settings"
                // gives `datastore/settings.preferences_pb` in the application's files directory.
                val fileName = (second as x4.b_2).a + ".preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            25 -> return buildDescriptor()
            26 -> return rl.k_2((first as rl.q_2).b.invoke(second as bl.c_2) as ol.c_2)
            27, 28 -> return buildDescriptor()
            else -> return mapProperties()
        }
    }

    /**
     * The result stays the unspecified packed offset unless every step succeeds: `c` is non-null,
     * the text is non-empty, `p` holds a value whose switch entry is known, and `v.d?.d()` is
     * present. Only then is a line-anchored position computed.
     */
    private fun selectionOffset(): Any? {
        val v = first as v0_2
        val a3 = ((second as n1_2<*>).value as f3.j_2).a
        val c = v.i()
        // Packed unspecified offset (NaN, NaN)
        var result = 9205357640488583168L
        if (c != null) {
            val e_2: q2.e_2? = v.d?.a?.a
            if (e_2 != null && e_2.b.length != 0) {
                val value = v.p.value as t0_2?
                val mapped = if (value == null) -1 else y0_2.`$SwitchMap$k0$t0_2`[value.ordinal]
                if (mapped != -1) {
                    // Cases 1 and 2 take the high 32 bits of `l().b` as the offset and case 3
                    // takes the low 32 bits. Any other mapped value throws.
                    val intValue = when (mapped) {
                        1, 2 -> (v.l().b shr 32).toInt()
                        3 -> (v.l().b and 0xffffffffL).toInt()
                        else -> throw androidx.fragment.app.b0_2(10)
                    }
                    val d2 = v.d?.d()
                    if (d2 != null) {
                        val a_2 = v.d?.a?.a
                        if (a_2 != null) {
                            val transformedOffset = v.b.b(intValue)
                            // The offset is first mapped through `v.b.b` and then clamped to the
                            // range 0 through the text length, so the layout is never queried past
                            // the end.
                            val clampInt = gh.a_2.A0(transformedOffset, 0, a_2.b.length)
                            val e_3 = r1.c_2.e(d2.d(c.a))
                            val layout = d2.a
                            val lineForOffset = layout.e(clampInt)
                            val lineLeft = layout.f(lineForOffset)
                            val lineRight = layout.g(lineForOffset)
                            // The horizontal coordinate is clamped between the line's left and
                            // right edges. `min`/`max` keeps this correct whichever edge is
                            // larger.
                            val clampFloat = gh.a_2.z0(e_3, min(lineLeft, lineRight), max(lineLeft, lineRight))
                            // The point is accepted when `a3` compares equal to 0, or when
                            // clamping moved it by at most half of `a3`'s high 32-bit value.
                            // Otherwise the unspecified offset is returned.
                            if (f3.j_2.a(a3, 0L) || !(abs(e_3 - clampFloat) > (a3 shr 32).toInt() / 2)) {
                                val b2 = layout.b
                                val lineForOffset2 = b2.d(lineForOffset)
                                // The vertical coordinate is the middle of the line. For example,
                                // with `d` = 100 and `b` = 140 it is (140 - 100) / 2 + 100 = 120.
                                result = mj.a_2.v(clampFloat, (b2.b(lineForOffset) - lineForOffset2) / 2 + lineForOffset2)
                            }
                        }
                    }
                }
            }
        }
        return r1.c_2(result)
    }

    /**
     * Maps every extra name to the index of the property that declares it. A property contributes
     * only when exactly one `sl.v_2` annotation is among its `g.f(i)` entries. A name seen twice,
     * whether across two properties or within one list, throws `ol.n_2` naming both properties. An
     * empty map is replaced by `jk.v_2.b`.
     */
    private fun mapProperties(): Any? {
        val g = first as pl.g_2
        val s = second as sl.b_2
        val linkedHashMap: MutableMap<String, Int> = LinkedHashMap()
        // `tl.q_2.c` runs before any index is read, so its side effects happen even when no names
        // are found.
        tl.q_2.c(g, s)
        val d = g.d()
        for (i in 0 until d) {
            val list = g.f(i) as Iterable<*>
            val arrayList = ArrayList<Any?>()
            for (item in list) {
                if (item is sl.v_2) {
                    arrayList.add(item)
                }
            }
            val vVar = (if (arrayList.size == 1) arrayList[0] else null) as sl.v_2?
            if (vVar != null) {
                val strArrNames = vVar.names
                if (strArrNames != null) {
                    for (it in strArrNames) {
                        if (linkedHashMap.containsKey(it)) {
                            val message = "The suggested name '" + it + "' for property " + g.e(i) +
                                " is already one of the names for property " +
                                g.e((jk.c0_2.k0(it, linkedHashMap) as Number).toInt()) + " in " + g
                            // For example, if index 0 and index 2 both list "id", the exception is
                            // thrown while index 2 is processed and cites index 0 as the earlier
                            // owner.
                            throw ol.n_2(message, 1)
                        }
                        linkedHashMap[it] = i
                    }
                }
            }
        }
        return if (linkedHashMap.isEmpty()) jk.v_2.b else linkedHashMap
    }

    fun runAction() {
        when (kind) {
            // Kind 0 passes a fixed route string with the plan's `id` appended as the
            // `edit_plan_id` value.
            0 -> pe.m_2.y0(first as m5.c0_2, "add_or_edit_data_plan_screen?edit_plan_id=" + (second as DataPlan).id)
            1 -> {
                val a0Var = first as Ref.ObjectRef<Any?>
                val u0Var = second as u0_2
                a0Var.element = i2.g_2.i(u0Var, a1_2.a)
            }
            5 -> {
                val d0 = first as x2.d0_2
                val b = d0.b
                val n1 = second as n1_2<x2.d0_2>
                // Kind 5 writes `d0` into the state only when its `b` differs from the current
                // value's `b` or its `c` differs. An equal pair returns early, leaving the state
                // untouched.
                if (q2.h0_2.a(b, n1.value.b)) {
                    val composition = n1.value.c
                    if (d0.c == composition) {
                        return
                    }
                }
                n1.value = d0
            }
            9 -> {
                val s = first as y0.s_2
                y0.s_2.b(s, null, null)
            }
            10 -> {
                val m: m0_2 = first as t.f0_2
                val scope = second as y0.i0_2
                val b = m.b
                val a = m.a
                // Kind 10 walks the parallel arrays `a` (one long per group of 8 slots) and `b`
                // (slot values), calling `A` on the scope for each slot whose control byte is
                // below 128. An `a` shorter than 2 elements makes `size` negative, and nothing is
                // visited.
                val size = a.size - 2
                if (size >= 0) {
                    var i = 0
                    // Scan the metadata groups for occupied slots
                    while (true) {
                        var jB = a[i]
                        // A group whose long passes this mask comparison is skipped whole.
                        // Otherwise its 8 bytes are examined from the low byte upward.
                        if (((jB.inv() shl 7) and jB and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // `i2` is 8 for every group before the last and 7 for the last. For
                            // example, with `size` = 3 and `i` = 3, `(0).inv()` is -1, which
                            // shifts to 1, giving 7.
                            val i2 = 8 - ((i - size).inv() ushr 31)
                            var i3 = 0
                            while (i3 < i2) {
                                if ((jB and 0xffL) < 128L) {
                                    // Slot index is group index times 8 plus byte position, so
                                    // byte 2 of group 1 reads `b[10]`.
                                    val element = b[(i shl 3) + i3]
                                    (scope as y0.z_2).A(element)
                                }
                                jB = jB shr 8
                                i3++
                            }
                            // Only the final group yields fewer than 8 iterations, so this return
                            // ends the scan there. The `i == size` check covers the case where
                            // that group was skipped.
                            if (i2 != 8) {
                                return
                            }
                        }
                        if (i == size) {
                            return
                        }
                        i++
                    }
                }
            }
            11 -> {
                val d1 = first as p1.d_2
                val e1 = second as p1.e_2
                d1.r.invoke(e1)
            }
            12 -> {
                val a0Var = first as Ref.ObjectRef<Any?>
                val t = second as q1.t_2
                a0Var.element = t.O0()
            }
            14 -> {
                val y = (first as i2.h0_2).y
                val a0Var = second as Ref.ObjectRef<Any?>
                // Kind 14 runs only when bit 8 is set in the aggregate flags of `y.e`. It then
                // follows `g` links from `y.d`, handling each node whose own flags carry bit 8.
                if ((y.e.f and 8) != 0) {
                    var d1_2: l1.q_2? = y.d
                    while (d1_2 != null) {
                        if ((d1_2.d and 8) != 0) {
                            var q_2: l1.q_2? = d1_2
                            var e_2: a1.e_2<l1.q_2>? = null
                            while (q_2 != null) {
                                if (q_2 is a2_2) {
                                    // A node whose `y()` is true starts a new `o2.j_2` with `d`
                                    // set. Later nodes keep adding to that same object through `c`
                                    // and `j`.
                                    if (q_2.y()) {
                                        val j2 = o2.j_2()
                                        a0Var.element = j2
                                        j2.d = true
                                    }
                                    if (q_2.B0()) {
                                        (a0Var.element as o2.j_2).c = true
                                    }
                                    q_2.j(a0Var.element as o2.j_2)
                                } else if ((q_2.d and 8) != 0 && q_2 is i2.o_2) {
                                    var q = q_2.q
                                    var i = 0
                                    while (q != null) {
                                        if ((q.d and 8) != 0) {
                                            // The first matching child replaces `q_2` directly.
                                            // Once a second one appears, both are moved into
                                            // `e_2`, which starts with room for 16 nodes.
                                            if (++i == 1) {
                                                q_2 = q
                                            } else {
                                                if (e_2 == null) {
                                                    e_2 = a1.e_2(arrayOfNulls<l1.q_2>(16))
                                                }
                                                if (q_2 != null) {
                                                    e_2.b(q_2)
                                                    q_2 = null
                                                }
                                                e_2.b(q)
                                            }
                                        }
                                        q = q.h
                                    }
                                    // With exactly one matching child the loop continues on it
                                    // straight away. In every other case the next node is taken
                                    // from `e_2` through `i2.g_2.f`.
                                    if (i == 1) {
                                        continue
                                    }
                                }
                                q_2 = i2.g_2.f(e_2)
                            }
                        }
                        d1_2 = d1_2.g
                    }
                }
            }
            15 -> {
                val q0 = first as q0
                val q = q0.a().q
                // Placement uses the scope from `q.k` when present, otherwise the owner's
                // `placementScope`.
                val b1: g2.b1_2 = q?.k ?: (k0_2.a(q0.a) as j2.c0_2).placementScope
                val i0 = second as i2.n0_2
                val c_ = i0.D
                val b_2 = i0.E
                // All three branches call `b1.c` and then place the same placeable at `F` offset
                // by `placeable.g` with z-index `G`. A non-null `E` uses `i1`; otherwise `p0` gets
                // `D`, which may be null.
                if (b_2 != null) {
                    val placeable = q0.a()
                    val position = i0.F
                    val zIndex = i0.G
                    b1.c(placeable)
                    placeable.i1(f3.h_2.c(position, placeable.g), zIndex, b_2)
                } else if (c_ == null) {
                    val placeable = q0.a()
                    val position = i0.F
                    val zIndex = i0.G
                    b1.c(placeable)
                    placeable.p0(f3.h_2.c(position, placeable.g), zIndex, null)
                } else {
                    val placeable = q0.a()
                    val position = i0.F
                    val zIndex = i0.G
                    b1.c(placeable)
                    placeable.p0(f3.h_2.c(position, placeable.g), zIndex, c_)
                }
            }
            16 -> {
                val c = (first as w1_2).b.e()
                if (c != null) {
                    c.invoke(s0(second as i2.t0_2))
                }
            }
            18 -> {
                val c0 = first as j2.c0_2
                val group: ViewGroup = c0.androidViewsHandler
                val h = second as h3.h_2
                // The holder is removed from the view group and from both lookup maps, and its
                // accessibility importance is reset to auto (0).
                group.removeViewInLayout(h)
                val map = c0.androidViewsHandler.layoutNodeToHolder
                val obj = c0.androidViewsHandler.holderToLayoutNode.remove(h)
                mj.a_2.Y(map).remove(obj)
                h.importantForAccessibility = 0
            }
            19 -> {
                val z = first as z2_2
                val lambda_3 = z.g
                val lambda_32 = z.h
                val fValueOf = z.d
                val fValueOf2 = z.f
                // Each delta is the current provider value minus the value recorded on the last
                // run, or 0 when either is missing. For example, a last value of 10 and a current
                // value of 25 give 15.
                val f = if (lambda_3 != null && fValueOf != null) {
                    (lambda_3.a.invoke() as Number).toFloat() - fValueOf
                } else {
                    0.0f
                }
                val f2 = if (lambda_32 != null && fValueOf2 != null) {
                    (lambda_32.a.invoke() as Number).toFloat() - fValueOf2
                } else {
                    0.0f
                }
                // Work is done only when something moved. It refreshes the focused node's screen
                // bounds, ignoring IllegalStateException, then invalidates `d`, records the
                // providers for the resolved id, and calls `A`.
                if (f != 0.0f || f2 != 0.0f) {
                    val t0 = second as j2.t0_2
                    val intDValue = t0.E(z.b)
                    val focused = t0.t().g(t0.n) as b3_2?
                    if (focused != null) {
                        try {
                            val o = t0.o
                            if (o != null) {
                                val rect: Rect = t0.k(focused)
                                o.a.setBoundsInScreen(rect)
                            }
                        } catch (_: IllegalStateException) {
                        }
                    }
                    t0.d.invalidate()
                    val b3_2 = t0.t().g(intDValue) as b3_2?
                    if (b3_2 != null) {
                        val m32 = b3_2.a
                        if (m32 != null) {
                            val m3 = m32.c
                            if (m3 != null) {
                                if (lambda_3 != null) {
                                    t0.q.k(intDValue, lambda_3)
                                }
                                if (lambda_32 != null) {
                                    t0.r.k(intDValue, lambda_32)
                                }
                                t0.A(m3)
                            }
                        }
                    }
                }
                // The current values are recorded even when nothing moved, so the next run
                // measures from here.
                if (lambda_3 != null) {
                    z.d = lambda_3.a.invoke() as Float?
                }
                if (lambda_32 != null) {
                    z.f = lambda_32.a.invoke() as Float?
                }
            }
            20 -> {
                val c3_2 = first as c3_2
                val value = c3_2.j()
                val objArr = second as Array<*>
                // Kind 20 advances the index cyclically and needs a non-empty array. For example,
                // with 3 elements, index 2 becomes 0.
                c3_2.k((value + 1) % objArr.size)
            }
            22 -> {
                val m = first as n5.m_2
                val l = second as m5.l_2
                m.e(l, false)
            }
            23 -> (first as i6.o_2).b.b(second as k4.a_2)
            else -> {
                var v2_2: v2_2? = null
                val b = (first as TimePickerState).selection.d() as TimeSelection?
                if (b != null) {
                    val parsedHour = Integer.parseInt(b.hours.get(b.hourIndex) as String)
                    // Convert the 12-hour value to the hour of day unless the picker is in 24-hour mode
                    val timelineHour = if (!b.is24Hour) parsedHour % 12 + (if (b.period == 1) 12 else 0) else parsedHour
                    v2_2 = v2_2(timelineHour, Integer.parseInt(b.minutes.get(b.minuteIndex) as String))
                }
                // The two-argument callback in `second` receives the hour of day and the minute
                // only when a selection exists.
                if (v2_2 != null) {
                    (second as (Any?, Any?) -> Any?).invoke(v2_2.a, v2_2.b)
                }
            }
        }
    }

    /**
     * Kind 7 forwards the event to `u` and always reports it as handled. Kind 17 returns whatever
     * `j2.c0_2.d` decides for the key event.
     */
    fun handleEvent(): Boolean {
        return when (kind) {
            7 -> {
                val u2 = (first as j1_2).u
                u2.invoke(x2.m_2((second as x2.n_2).e))
                true
            }
            else -> j2.c0_2.d(first as j2.c0_2, second as KeyEvent)
        }
    }

    /**
     * Kinds 25 and 28 both build a descriptor named by `first` with no element descriptors. They
     * differ in the kind constant and the builder object passed to `xb.b_2.E`.
     */
    fun buildDescriptor(): pl.g_2 {
        return when (kind) {
            25 -> xb.b_2.E(first as String, pl.c_2.b, arrayOf<pl.g_2>(), ol.g_2(second as ol.h_2, 1))
            27 -> {
                val b0Var = first as rl.b0_2
                // Kind 27 reuses the descriptor already stored on `b0Var`. Otherwise it builds one
                // named by `second`, with one element per enum constant name in declaration order.
                var descriptor = b0Var.d as pl.g_2?
                if (descriptor == null) {
                    val values = b0Var.c as Array<Enum<*>>
                    val enumDescriptor = rl.a0_2(second as String, values.size)
                    descriptor = enumDescriptor
                    for (entry in values) {
                        enumDescriptor.j(entry.name, false)
                    }
                }
                descriptor
            }
            else -> xb.b_2.E(first as String, pl.o_2.d, arrayOf<pl.g_2>(), ml.h_2(second as rl.b0_2, 5))
        }
    }
}
