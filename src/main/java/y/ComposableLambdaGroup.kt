/*
 * Packs several Compose bodies into one two-argument function object: the variant number picks the
 * body, and first, second and third hold that body's captured values, cast to whatever the chosen
 * body expects. The two-argument invoke computes grid column sizes and positions for variant 1,
 * and for every other variant forwards to the composer-based invoke. Most composer bodies keep one
 * order: return early when the changed bits equal 2 and impl.B() is true, open a node with
 * impl.a0() and create or reuse it, then write its measure policy, local map, key hash and
 * modifier, emit the children, and finish with impl.s(true). Cached callbacks come from impl.L()
 * and are rebuilt when their input changed or the slot holds the empty marker.
 */
package y

import android.content.Context
import app.ui.content.c1_2
import app.ui.content.e0_2
import app.ui.content.u_2
import e0.f0_2
import app.functions.c0_2
import app.functions.o1_2
import app.functions.x1_2
import k0.h1
import k0.i1_2
import kotlin.jvm.internal.Lambda
import oh.mypackage.hasnoname.R
import app.compose.internal.e1_2
import app.compose.internal.g1_2
import app.compose.internal.o3_2
import app.compose.internal.p6_2
import app.compose.internal.q6_2
import app.compose.internal.r6_2
import q2.i0_2
import s1.r0
import unnamed.v_2
import animation.transition.y0_2
import v2.l0_2
import ui.scroll.j1_2
import y0.n1_2

/**
 * Several composable lambdas sharing one class; [variant] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambdaGroup(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Maps its arguments onto the primary slots in variant 6's layout: title goes to first,
     * focusManager to second and onValueChange to third. Note that focusManager lands in second
     * even though it is the last parameter; variant 6 reads the slots back in that order.
     */
    constructor(title: String, onValueChange: Function1<*, *>, focusManager: q1.h_2) :
        this(title, focusManager, onValueChange, 6)

    /**
     * Variant 1 is the only branch that returns a value other than Unit. Every other branch casts
     * p1 to y0.o_2 and p2 to Number before forwarding, so a wrong argument type throws
     * ClassCastException there rather than inside the body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                invoke(p1 as y0.o_2, (p2 as Number).toInt())
                return Unit
            }
            1 -> {
                // Computes the column widths and offsets of a vertical lazy grid.
                val density = p1 as f3.b_2
                // Reads the raw constraints value out of the f3.a_2 wrapper; f3.a_2.h is applied
                // to it twice below, once to check it and once as the starting width.
                val constraints = (p2 as f3.a_2).a
                // Int.MAX_VALUE marks an unbounded width, and the column split below needs a
                // finite total, so require throws IllegalArgumentException with this message
                // instead.
                require(f3.a_2.h(constraints) != Int.MAX_VALUE) {
                    "LazyVerticalGrid's width should be bound by parent."
                }
                val contentPadding = first as c1_2
                // The direction is fixed to Ltr here rather than read from the layout, so both the
                // start padding and the arrangement positions below are computed as left-to-right.
                val layoutDirection = f3.k_2.Ltr
                // The start padding is computed first and then added to the value from a_2.g, so
                // horizontalPadding covers both sides of the content padding.
                val startPadding = androidx.compose.foundation.layout.a_2.h(contentPadding, layoutDirection)
                val horizontalPadding =
                    androidx.compose.foundation.layout.a_2.g(contentPadding, layoutDirection) + startPadding
                // Worked example: if the bounded value from f3.a_2.h is 1080 and
                // density.L(horizontalPadding) gives 96, the columns share 984.
                val availableWidth = f3.a_2.h(constraints) - density.L(horizontalPadding)
                val columns = second as e0.d_2
                val arrangement = third as c0.j_2
                // columns.a receives the density, the available width and the arrangement's
                // spacing passed through density.L, and its list becomes the size array. Positions
                // are then sized to match it, one slot per column.
                val sizes = columns.a(density, availableWidth, density.L(arrangement.a())).toIntArray()
                val positions = IntArray(sizes.size)
                // arrangement.b fills positions in place from the sizes and the width, which is
                // why the array is allocated empty just before this call.
                arrangement.b(density, availableWidth, sizes, layoutDirection, positions)
                // Sizes and positions travel back together, so every index refers to the same
                // column in both arrays.
                return f0_2(sizes, positions)
            }
            2 -> {
                invoke(p1 as y0.o_2, (p2 as Number).toInt())
                return Unit
            }
            3 -> {
                invoke(p1 as y0.o_2, (p2 as Number).toInt())
                return Unit
            }
            4 -> {
                invoke(p1 as y0.o_2, (p2 as Number).toInt())
                return Unit
            }
            5 -> {
                invoke(p1 as y0.o_2, (p2 as Number).toInt())
                return Unit
            }
            6 -> {
                invoke(p1 as y0.o_2, (p2 as Number).toInt())
                return Unit
            }
            7 -> {
                invoke(p1 as y0.o_2, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as y0.o_2, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * These locals are read before the when on every call, even though each branch uses only some
     * of them.
     */
    fun invoke(composer: y0.o_2, changed: Int) {
        val boxAlignment = l1.b_2.b
        val rowAlignment = l1.b_2.m
        val centerHorizontally = l1.b_2.p
        val startAlignment = l1.b_2.o
        val empty = y0.n_2.b
        val rectangleShape = r0.a
        val modifier = l1.o_2.c
        when (variant) {
            0 -> {
                // Variants 0 to 3 test only the low two bits, while variants 4 and later mask with
                // 0xb. For example, changed = 10 gives 2 under mask 3 and takes the skip path, but
                // gives 10 under 0xb and runs the body.
                if ((changed and 3) == 2) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                val state = first as b_2
                // The inner lambda captures the same state object passed as the first argument,
                // together with the third slot as a callback, and g1.e_2.c wraps it under a fixed
                // integer key.
                s_2.a(
                    state,
                    second as l1.r_2,
                    g1.e_2.c(1156688164, j1_2(1, third as Function1<Any?, Any?>, state), composer),
                    composer,
                    384,
                    0
                )
                return
            }
            2 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                val scope = first as e0_2
                val paddedModifier = androidx.compose.foundation.layout.a_2.p(modifier, u0.h_2.g)
                // A null second slot selects the start alignment; any non-null value, whatever it
                // is, selects horizontal centering.
                val alignment = if (second == null) startAlignment else centerHorizontally
                // The alignment is applied through the scope held in first, so first must also
                // implement c0.f0_2 or this cast throws.
                val alignedModifier = (scope as c0.f0_2).b(paddedModifier, alignment)
                val content = third as Function2<Any?, Any?, Any?>
                val measurePolicy = u_2.e(boxAlignment, false)
                val impl = composer as y0.s_2
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val materializedModifier = l1.a_2.d(composer, alignedModifier)
                val nodeFactory = i2.k_2.b
                // When the composer's impl.a is not a y0.f_2, mk.h_2.s0() is called before the
                // node is opened; the same check precedes every node in this method.
                if (impl.a !is y0.f_2) {
                    mk.h_2.s0()
                }
                // Creates the layout node when inserting, otherwise reuses the existing one.
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                // The measure policy, local map and modifier are each written through pe.m_2.J0
                // with their own i2.k_2 setter. The key hash goes between the local map and the
                // modifier, and every node below keeps this order.
                pe.m_2.J0(composer, measurePolicy, i2.k_2.f)
                pe.m_2.J0(composer, localMap, i2.k_2.e)
                val setKeyHash = i2.k_2.i
                // The key hash setter runs when impl.O is true or when the hash stored in impl.L()
                // differs from the captured one. A node whose hash is unchanged skips this write.
                if (impl.O || impl.L() != compositeKeyHash) {
                    unnamed.f_2.q(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                pe.m_2.J0(composer, materializedModifier, i2.k_2.c)
                // The content receives 0 as its changed bits, so it cannot use the skip path on
                // the strength of this call.
                content.invoke(composer, 0)
                // Closes the node opened by impl.a0() above; every a0 in this method is matched by
                // a later s(true) call.
                impl.s(true)
                return
            }
            3 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                x1_2.a(first as c0_2, second as o1_2, third as Function2<Any?, Any?, Any?>, composer, 0)
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                // The container fills the available size and gets a background in the color read
                // from the colorSchemeLocal composition local with a rectangle shape. Padding of
                // 12f and 0.0f, with flag 2, is applied around that.
                val fillMaxSize: l1.r_2 = androidx.compose.foundation.layout.d_2.c
                val colorSchemeLocal = g1_2.a
                val impl = composer as y0.s_2
                val containerModifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.a_2.e(
                        fillMaxSize,
                        (impl.l(colorSchemeLocal) as e1_2).a(),
                        rectangleShape
                    ),
                    12f,
                    0.0f,
                    2
                )
                // Children of the column are spaced 8f apart and arranged with rowAlignment; 54 is
                // passed as the changed bits when the column policy is built.
                val arrangement = c0.p_2.i(8f, rowAlignment)
                val info = first as lm.h_2
                val context = second as Context
                val onClick = third as Function0<Any?>
                val columnPolicy = c0.c0_2.a(arrangement, centerHorizontally, composer, 54)
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val materializedModifier = l1.a_2.d(composer, containerModifier)
                val nodeFactory = i2.k_2.b
                if (impl.a !is y0.f_2) {
                    mk.h_2.s0()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                pe.m_2.J0(composer, columnPolicy, i2.k_2.f)
                pe.m_2.J0(composer, localMap, i2.k_2.e)
                val setKeyHash = i2.k_2.i
                if (impl.O || impl.L() != compositeKeyHash) {
                    unnamed.f_2.q(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                pe.m_2.J0(composer, materializedModifier, i2.k_2.c)
                val title = info.a
                val typographyLocal = r6_2.b
                val typography = impl.l(typographyLocal) as q6_2
                // v.a_2.f is called with a fixed key, and the impl.s(false) after the style is
                // built matches it. The subtitle repeats the pattern with a different key.
                val titleColor = v.a_2.f(typography, "<this>", impl, 1627743356, 14)
                val fontFamily = jo.g_2.a
                // The title and subtitle styles differ only in color and in the l0_2 value (n
                // versus k); both use the same font family and trailing flag value.
                val titleStyle = i0_2(0L, titleColor, l0_2.n, fontFamily, 0L, null, 0, 0L, 16777177)
                impl.s(false)
                p6_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 65534
                )
                val subtitle = info.b
                val subtitleColor = v.a_2.f(impl.l(typographyLocal) as q6_2, "<this>", impl, 2080277812, 14)
                val subtitleStyle = i0_2(0L, subtitleColor, l0_2.k, fontFamily, 0L, null, 0, 0L, 16777177)
                impl.s(false)
                p6_2.b(
                    subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    subtitleStyle, composer, 0, 0, 65534
                )
                // The click handler captures info, context and onClick, and the content lambda
                // captures info, so a different info object produces different handlers and
                // content.
                mk.h_2.I(
                    unnamed.l_2(info, context, onClick, 10),
                    null,
                    g1.e_2.c(1316719178, v_2(info, 11), composer),
                    composer,
                    510
                )
                // One s(true) is enough here because the column is the only node opened in this
                // branch; the text and mk.h_2.I calls sit inside it.
                impl.s(true)
                return
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val impl = composer as y0.s_2
                // The group opened with key 181359383 is closed by the s(false) call after
                // clickAction is resolved, so the cached callback lives in its own group.
                impl.W(181359383)
                val onClick = first as Function0<Any?>
                val clickChanged = impl.g(onClick)
                val remembered = impl.L()
                // The cached callback is rebuilt by v.a_2.g when impl.g reports that onClick
                // changed or the slot still holds the empty marker. Otherwise the remembered
                // object is reused, so the click handler keeps the same identity across
                // recompositions.
                val clickAction =
                    (if (clickChanged || remembered == empty) v.a_2.g(onClick, 10, impl) else remembered) as Function0<Any?>
                impl.s(false)
                // The clickable modifier wraps the full-width modifier, so the whole row, not just
                // the text, responds to clicks.
                val clickableModifier = androidx.compose.foundation.a_2.j(fillWidth, false, null, clickAction, 7)
                val arrangement = c0.p_2.g
                val title = second as String
                val subtitle = third as String
                val rowPolicy = c0.j1_2.a(arrangement, rowAlignment, impl, 54)
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val materializedModifier = l1.a_2.d(impl, clickableModifier)
                val nodeFactory = i2.k_2.b
                val hasValidApplier = impl.a is y0.f_2
                if (!hasValidApplier) {
                    mk.h_2.s0()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                val setMeasurePolicy = i2.k_2.f
                pe.m_2.J0(impl, rowPolicy, setMeasurePolicy)
                val setLocalMap = i2.k_2.e
                pe.m_2.J0(impl, localMap, setLocalMap)
                val setKeyHash = i2.k_2.i
                if (impl.O || impl.L() != compositeKeyHash) {
                    unnamed.f_2.q(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                val setModifier = i2.k_2.c
                pe.m_2.J0(impl, materializedModifier, setModifier)
                // The inner column reuses hasValidApplier, nodeFactory and the setters from the
                // row, since both nodes are emitted into the same composer.
                val columnPolicy = c0.c0_2.a(c0.p_2.c, startAlignment, impl, 0)
                val columnKeyHash = impl.P
                val columnLocalMap = impl.n()
                val columnModifier = l1.a_2.d(impl, modifier)
                if (!hasValidApplier) {
                    mk.h_2.s0()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                pe.m_2.J0(impl, columnPolicy, setMeasurePolicy)
                pe.m_2.J0(impl, columnLocalMap, setLocalMap)
                if (impl.O || impl.L() != columnKeyHash) {
                    unnamed.f_2.q(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                pe.m_2.J0(impl, columnModifier, setModifier)
                val typographyLocal = r6_2.b
                p6_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    jo.g_2.l(impl.l(typographyLocal) as q6_2, impl), impl, 0, 0, 65534
                )
                p6_2.b(
                    subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    jo.g_2.n(impl.l(typographyLocal) as q6_2, impl), impl, 0, 0, 65534
                )
                // The first s(true) closes the inner column holding the two texts. xb.b_2.x is
                // then emitted as the row's second child, and the second s(true) closes the row.
                impl.s(true)
                xb.b_2.x(impl, 0)
                impl.s(true)
                return
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                val arrangement = c0.p_2.g(jo.e_2.n)
                val title = first as String
                // The slots are read back in the order the secondary constructor fills them: title
                // from first, focusManager from second, onValueChange from third.
                val onValueChange = third as Function1<Any?, Any?>
                val focusManager = second as q1.h_2
                val columnPolicy = c0.c0_2.a(arrangement, startAlignment, composer, 6)
                val impl = composer as y0.s_2
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val materializedModifier = l1.a_2.d(composer, modifier)
                val nodeFactory = i2.k_2.b
                if (impl.a !is y0.f_2) {
                    mk.h_2.s0()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                pe.m_2.J0(composer, columnPolicy, i2.k_2.f)
                pe.m_2.J0(composer, localMap, i2.k_2.e)
                val setKeyHash = i2.k_2.i
                if (impl.O || impl.L() != compositeKeyHash) {
                    unnamed.f_2.q(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                pe.m_2.J0(composer, materializedModifier, i2.k_2.c)
                // The label is a string resource looked up through the composer, placed above the
                // field in the same column.
                val label = gh.a_2.Q1(R.string.name_your_data_plan, composer)
                val typographyLocal = r6_2.b
                p6_2.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    jo.g_2.l(impl.l(typographyLocal) as q6_2, composer), composer, 0, 0, 65534
                )
                val fieldModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val keyboardOptions = i1_2(1, 7, 115)
                // The keyboard actions wrap a lambda that captures focusManager, so the field's
                // action is tied to the focus manager passed in at construction.
                val keyboardActions = h1(ml.h_2(focusManager, 11), 62)
                val textStyle = jo.g_2.n(impl.l(typographyLocal) as q6_2, composer)
                impl.W(-1678529434)
                val callbackChanged = impl.g(onValueChange)
                var remembered = impl.L()
                // A new y0_2 wrapper around onValueChange is created and stored with g0 only when
                // the callback changed or the slot is empty. Otherwise the stored wrapper is
                // reused, so the field sees the same value-change object.
                if (callbackChanged || remembered == empty) {
                    remembered = y0_2(19, onValueChange)
                    impl.g0(remembered)
                }
                val valueChange = remembered as Function1<Any?, Any?>
                impl.s(false)
                // The field shows title as its current value and reports edits through the cached
                // wrapper. It receives the full-width modifier, the text style and the keyboard
                // settings built above.
                k0.k_2.a(
                    title, valueChange, fieldModifier, false, false, textStyle, keyboardOptions, keyboardActions,
                    false, 1, 0, null, null, null, null, null, composer, 806879616, 0, 64792
                )
                // Closes the column opened for the label and the field; the s(false) just before
                // it closed only the remember group.
                impl.s(true)
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val impl = composer as y0.s_2
                impl.W(-1039761413)
                // The expanded state object is read twice: the toggle captures it once, and its
                // value later drives the chevron's rotation.
                val expanded = first as n1_2<*>
                var remembered = impl.L()
                // Unlike the other cached callbacks, this one is rebuilt only when the slot is
                // empty, never on a change to first, so the toggle created first stays bound to
                // the expanded object it captured.
                if (remembered == empty) {
                    remembered = unnamed.e_2(expanded, 6)
                    impl.g0(remembered)
                }
                val toggle = remembered as Function0<Any?>
                impl.s(false)
                // Padding from jo.d_2.a is applied outside the clickable modifier, so the padded
                // area is not part of the click target.
                val rowModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.a_2.j(fillWidth, false, null, toggle, 7),
                    jo.d_2.a
                )
                val arrangement = c0.p_2.g
                // The options list is read at indexes 0, 1 and 2 below and must hold at least
                // three lm.l_2 items, otherwise the lookups throw.
                val options = second as List<*>
                val context = third as Context
                val rowPolicy = c0.j1_2.a(arrangement, rowAlignment, impl, 54)
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val materializedModifier = l1.a_2.d(impl, rowModifier)
                val nodeFactory = i2.k_2.b
                val hasValidApplier = impl.a is y0.f_2
                if (!hasValidApplier) {
                    mk.h_2.s0()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                val setMeasurePolicy = i2.k_2.f
                pe.m_2.J0(impl, rowPolicy, setMeasurePolicy)
                val setLocalMap = i2.k_2.e
                pe.m_2.J0(impl, localMap, setLocalMap)
                val setKeyHash = i2.k_2.i
                if (impl.O || impl.L() != compositeKeyHash) {
                    unnamed.f_2.q(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                val setModifier = i2.k_2.c
                pe.m_2.J0(impl, materializedModifier, setModifier)
                val columnPolicy = c0.c0_2.a(c0.p_2.c, startAlignment, impl, 0)
                val columnKeyHash = impl.P
                val columnLocalMap = impl.n()
                val columnModifier = l1.a_2.d(impl, modifier)
                if (!hasValidApplier) {
                    mk.h_2.s0()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                pe.m_2.J0(impl, columnPolicy, setMeasurePolicy)
                pe.m_2.J0(impl, columnLocalMap, setLocalMap)
                if (impl.O || impl.L() != columnKeyHash) {
                    unnamed.f_2.q(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                pe.m_2.J0(impl, columnModifier, setModifier)
                val label = gh.a_2.Q1(R.string.network_type, impl)
                val typographyLocal = r6_2.b
                p6_2.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    jo.g_2.l(impl.l(typographyLocal) as q6_2, impl), impl, 0, 0, 65534
                )
                // Lists the selected network types, or a single label when all three are selected.
                val summary = if ((options[0] as lm.l_2).c && (options[1] as lm.l_2).c && (options[2] as lm.l_2).c) {
                    context.getString(R.string.all)
                } else {
                    // Each selected option adds its text followed by ", ", in the fixed order
                    // index 0, 1, 2, whatever order the list was built in.
                    val firstSelected = (options[0] as lm.l_2).c
                    var joined = ""
                    if (firstSelected) {
                        joined = context.getString(R.string.mobile_data) + ", "
                    }
                    if ((options[1] as lm.l_2).c) {
                        joined = joined + context.getString(R.string.roaming_data) + ", "
                    }
                    if ((options[2] as lm.l_2).c) {
                        joined = joined + context.getString(R.string.wifi) + ", "
                    }
                    // Drops the trailing ", " from the last entry. For example, with only indexes
                    // 0 and 2 selected, joined is the mobile_data text, ", ", the wifi text and ",
                    // ", and the final two characters are cut.
                    joined.substring(0, joined.length - 2)
                }
                val bodyStyle = jo.g_2.n(impl.l(typographyLocal) as q6_2, impl)
                p6_2.b(
                    summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    i0_2.b(0, 0, 16777214, jo.c_2.h, 0L, 0L, 0L, null, bodyStyle, null, null, null),
                    impl, 0, 0, 65534
                )
                impl.s(true)
                // The rotation target is 180 when the expanded value is true and 0 otherwise, so
                // the chevron flips with the toggle.
                val rotation = androidx.compose.ui.draw.a_2.h(if (expanded.value as Boolean) 180.0f else 0.0f)
                // The chevron is tinted with e1_2.b() from the same composition local that variant
                // 4 reads for its background.
                o3_2.a(
                    pe.m_2.D0(R.drawable.icon_chevron_down_arrow, impl, 0),
                    null,
                    rotation,
                    (impl.l(g1_2.a) as e1_2).b(),
                    impl,
                    56,
                    0
                )
                // Closes the row; the earlier s(true) closed the inner column, so the chevron sits
                // beside the text column.
                impl.s(true)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as y0.s_2
                    if (impl.B()) {
                        impl.Q()
                        return
                    }
                }
                // The container fills the width, gets padding of 12f, 0.0f and flag 1, and is
                // given a jo.c_2.q background with a rectangle shape.
                val containerModifier = androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.a_2.s(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                        0.0f,
                        12f,
                        1
                    ),
                    jo.c_2.q,
                    rectangleShape
                )
                val option = first as en.d_2
                val selection = second as String
                val onSelect = third as Function1<Any?, Any?>
                // The outer column centers its children horizontally and holds the box first and
                // then the mc.l1_2.J content.
                val columnPolicy = c0.c0_2.a(c0.p_2.c, centerHorizontally, composer, 48)
                val impl = composer as y0.s_2
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val materializedModifier = l1.a_2.d(composer, containerModifier)
                val nodeFactory = i2.k_2.b
                val hasValidApplier = impl.a is y0.f_2
                if (!hasValidApplier) {
                    mk.h_2.s0()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                val setMeasurePolicy = i2.k_2.f
                pe.m_2.J0(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = i2.k_2.e
                pe.m_2.J0(composer, localMap, setLocalMap)
                val setKeyHash = i2.k_2.i
                if (impl.O || impl.L() != compositeKeyHash) {
                    unnamed.f_2.q(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                val setModifier = i2.k_2.c
                pe.m_2.J0(composer, materializedModifier, setModifier)
                // The box is nested inside the column, and the key hash, local map and modifier
                // for this node are captured after the column's writes.
                val boxPolicy = u_2.e(boxAlignment, false)
                val boxKeyHash = impl.P
                val boxLocalMap = impl.n()
                val boxModifier = l1.a_2.d(composer, modifier)
                if (!hasValidApplier) {
                    mk.h_2.s0()
                }
                impl.a0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                pe.m_2.J0(composer, boxPolicy, setMeasurePolicy)
                pe.m_2.J0(composer, boxLocalMap, setLocalMap)
                if (impl.O || impl.L() != boxKeyHash) {
                    unnamed.f_2.q(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                pe.m_2.J0(composer, boxModifier, setModifier)
                val number = option.b
                val label = option.d
                // The group opened with this key wraps only the lookup of the cached select
                // callback and is closed by the s(false) that follows.
                impl.W(-483175339)
                val callbackChanged = impl.g(onSelect)
                var remembered = impl.L()
                if (callbackChanged || remembered == empty) {
                    remembered = y0_2(20, onSelect)
                    impl.g0(remembered)
                }
                val selectCallback = remembered as Function1<Any?, Any?>
                impl.s(false)
                // gh.a_2.M gets option.d as its label, option.b as its number and the cached
                // callback, which wraps onSelect.
                gh.a_2.M(null, label, number, selectCallback, composer, 0, 1)
                // Closes the box, so mc.l1_2.J below becomes the column's second child rather than
                // part of the box.
                impl.s(true)
                // The content from option.f is passed together with the selection string from
                // second and the value true.
                mc.l1_2.J(option.f, true, selection, composer, 56, 0)
                // Closes the outer column; both nodes opened in this branch have now been closed.
                impl.s(true)
                return
            }
        }
    }
}
