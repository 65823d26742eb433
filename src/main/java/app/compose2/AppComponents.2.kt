package app.compose2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import bj.h1
import app.ui.content.z_2
import app.util.renderToggleSwitch
import app.resources.AppColors
import app.resources.AppDimens
import k0.e1_2
import kotlin.coroutines.coroutineContext
import l1.r_2
import app.probe.ValuePickerSheet
import o0.q0
import oh.mypackage.hasnoname.R
import app.compose.internal.p2_2
import app.dataplan2.ZenvoZaAppsViewModel
import app.plan.State
import y0.n1_2
import y0.o_2
import y0.s_2
import y0.v3_2
import z.f1_2

/**
 * Volatile makes a write visible to reads on other threads. The two vector caches below have no
 * such guarantee.
 */
@Volatile
@JvmField
var sharedHolder: h1? = null

@JvmField
var cachedVector: x1.f_2? = null

@JvmField
var cachedAltVector: x1.f_2? = null

// Entries are five ints wide.
fun readSpanEnd(index: Int, data: IntArray): Int {
    val base = index * 5
    val anchor = data[base + 4]
    // The set bits of word 1 from bit 28 up are added to the anchor in word 4. For example, word 1
    // = 0x30000000 shifts to 3, which has two set bits, so an anchor of 10 yields 12.
    return countOneBits(data[base + 1] shr 28) + anchor
}

fun describeMode(mode: Int): String {
    // Checks run in order and the first match wins. A mode matching none is reported with its raw
    // value.
    return when {
        isMode(mode, 0) -> "Blocking"
        isMode(mode, 1) -> "Optional"
        isMode(mode, 2) -> "Async"
        else -> "Invalid(value=$mode)"
    }
}

fun setLineSpan(index: Int, value: Int, data: IntArray) {
    // The non-negative check runs before value is written to word 3 of the entry.
    y0.u_2.o(value >= 0)
    val arrayIndex = (index * 5) + 3
    data[arrayIndex] = value
}

fun intersectRanges(l2: Long, l3: Long): Long {
    var start = q2.h0_2.e(l2)
    var end = q2.h0_2.d(l2)
    // The two packed values overlap here when each one's h0_2.e lies below the other's h0_2.d.
    if (q2.h0_2.e(l3) < q2.h0_2.d(l2) && q2.h0_2.e(l2) < q2.h0_2.d(l3)) {
        // When l3 spans all of l2, both sides collapse to e(l3).
        if (q2.h0_2.e(l3) <= q2.h0_2.e(l2) && q2.h0_2.d(l2) <= q2.h0_2.d(l3)) {
            start = q2.h0_2.e(l3)
            end = start
        } else if (q2.h0_2.e(l2) <= q2.h0_2.e(l3) && q2.h0_2.d(l3) <= q2.h0_2.d(l2)) {
            // When l3 lies inside l2, only the end shrinks, by c(l3).
            end -= q2.h0_2.c(l3)
        } else {
            val otherStart = q2.h0_2.e(l3)
            // Overlap is partial and start < d(l3) is already known, so this reduces to whether
            // e(l3) lies after start. If it does, the end is cut back to e(l3). Otherwise start
            // moves to e(l3) and the end shrinks by c(l3).
            if (start >= q2.h0_2.d(l3) || otherStart > start) {
                end = q2.h0_2.e(l3)
            } else {
                start = q2.h0_2.e(l3)
                end -= q2.h0_2.c(l3)
            }
        }
    } else if (end > q2.h0_2.e(l3)) {
        start -= q2.h0_2.c(l3)
        end -= q2.h0_2.c(l3)
    }
    return xb.b_2.r(start, end)
}

fun setSpanIndex(index: Int, value: Int, data: IntArray) {
    // The value must lie in 0 to 67108862. 67108863 is 2^26 - 1 and is itself rejected by the
    // strict comparison.
    y0.u_2.o(value >= 0 && value < 67108863)
    val arrayIndex = (index * 5) + 1
    // Only the low 26 bits of word 1 are replaced. The top six bits are kept, including bits 28 to
    // 31 that readSpanEnd counts. For example, a word of 0x30000005 with value 7 becomes
    // 0x30000007.
    data[arrayIndex] = value or (data[arrayIndex] and 0xfc000000.toInt())
}

fun collectSemanticsNodes(node: o2.o_2, depth: Int, consumer: n2.k_2) {
    val stack = a1.e_2(arrayOfNulls<o2.o_2>(16))
    stack.d(stack.d, node.g(false, false, false))

    while (stack.l()) {
        val current = stack.n(stack.d - 1) as o2.o_2
        val coordinator = current.c()
        if (coordinator != null && coordinator.d1()) {
            continue
        }

        val config = current.d
        if (config.b.containsKey(o2.r_2.n)) {
            continue
        }
        val props = config.b
        if (props.containsKey(o2.r_2.j)) {
            continue
        }

        val layoutCoordinator = current.c()
        if (layoutCoordinator == null) {
            mj.a_2.E1("Expected semantics node to have a coordinator.")
        }
        val bounds = mj.a_2.v1(androidx.compose.ui.layout.a_2.d(layoutCoordinator))

        // Nodes with empty bounds are skipped together with their children.
        if (!(bounds.a < bounds.c && bounds.b < bounds.d)) {
            continue
        }

        val action = xb.b_2.l0(config, o2.i_2.e) as uk.e_2?
        val slot = props[o2.r_2.q] as o2.h_2?
        if (action != null && slot != null && (slot.b.invoke() as Number).toFloat() > 0.0f) {
            // A node with the i_2.e action and an r_2.q value above zero is reported one level
            // deeper. Its subtree is then walked by recursion with that depth, not through this
            // stack.
            val childDepth = depth + 1
            consumer.invoke(n2.m_2(current, childDepth, bounds, layoutCoordinator))
            collectSemanticsNodes(current, childDepth, consumer)
            continue
        }

        // Children are pushed only here, so every continue above drops the node's whole subtree
        // from the walk.
        stack.d(stack.d, current.g(false, false, false))
    }
}

fun resolveSelectionAnchor(handle: q0, layoutInfo: o0.n_2, previous: o0.o_2): o0.o_2 {
    var result = previous
    val isStartHandle = handle.a
    val offset = if (isStartHandle) layoutInfo.a else layoutInfo.b
    // Both lazies use NONE, so they skip locking and must be read on the calling thread only. Each
    // is computed only on the branches that read it.
    val currentLine = lazy(LazyThreadSafetyMode.NONE, o0.v_2(layoutInfo, offset, 0))
    val start = layoutInfo.a
    val end = layoutInfo.b
    val otherOffset = if (isStartHandle) end else start
    val adjusted = lazy(LazyThreadSafetyMode.NONE, o0.u_2(layoutInfo, offset, otherOffset, handle, currentLine))

    // Unless previous.c equals 1, the adjusted result is always used.
    if (1L != previous.c) {
        result = adjusted.value as o0.o_2
    } else {
        val anchorCharOffset = layoutInfo.c
        if (offset != anchorCharOffset) {
            val layout = layoutInfo.d
            val anchorLine = layout.e(anchorCharOffset)
            if ((currentLine.value as Number).toInt() != anchorLine) {
                result = adjusted.value as o0.o_2
            } else {
                val offsetX = previous.b
                val focusCharOffset = layout.k(offsetX)
                // An anchor of -1 always goes to the packed-offset check below.
                if (anchorCharOffset == -1 || offset != anchorCharOffset &&
                    (if (isStartHandle xor (start >= end && start > end)) offset < anchorCharOffset else offset > anchorCharOffset)
                ) {
                    // focusCharOffset packs two ints, one in the high 32 bits and one in the low
                    // 32 bits. If offsetX matches neither, the plain offset result is used. For
                    // example, 0x0000000500000009 yields 5 and 9.
                    result = if (offsetX != (focusCharOffset shr 32).toInt() &&
                        offsetX != (0xffffffffL and focusCharOffset).toInt()
                    ) {
                        layoutInfo.a(offset)
                    } else {
                        adjusted.value as o0.o_2
                    }
                } else {
                    result = layoutInfo.a(offset)
                }
            }
        }
    }
    return result
}

fun getOffsetForSelection(layoutInfo: o0.n_2, isStartHandle: Boolean, adjustingStart: Boolean, kind: o0.r_2): o0.o_2 {
    val charOffset = if (adjustingStart) layoutInfo.a else layoutInfo.b
    val layout = layoutInfo.d
    val range: Long
    when (kind.a) {
        0 -> {
            val text = layout.a.a.b
            range = xb.b_2.r(e1_2.s(charOffset, text), e1_2.r(charOffset, text))
        }
        else -> range = layout.k(charOffset)
    }
    val localX: Long
    // The high half of the packed range is taken when the two flags differ and the low half when
    // they agree. For 0x0000000300000008 that is 3 or 8.
    if (isStartHandle xor adjustingStart) {
        localX = range shr 32
    } else {
        localX = 0xffffffffL and range
    }
    return layoutInfo.a(localX.toInt())
}

suspend fun checkFinalPresence(scope: d2.b_2) {
    val changes = (scope as d2.p0_2).g.u.a
    // This returns at once when no change has d set. Otherwise it keeps awaiting Final pass events
    // until one arrives in which none does.
    if (!changes.any { (it as d2.v_2).d }) {
        return
    }
    while (true) {
        val event = (scope as d2.p0_2).b(d2.m_2.Final) as d2.l_2
        if (!event.a.any { (it as d2.v_2).d }) {
            return
        }
    }
}

fun PickerSheet(
    changed: Int,
    defaults: Int,
    composer: o_2,
    closeTheSheet: uk.a_2,
    showHelpSelector: Boolean
) {
    val composerImpl = composer as s_2
    composerImpl.Y(-1212835409)
    var show = showHelpSelector
    // Bits 4 to 6 (mask 112) hold the closeTheSheet slot. The slot is 32 when i() reports a
    // change, 16 otherwise, and 48 when defaults bit 2 is set.
    val dirty = if ((defaults and 2) != 0) {
        changed or 48
    } else if ((changed and 112) == 0) {
        changed or if (composerImpl.i(closeTheSheet)) 32 else 16
    } else {
        changed
    }
    // Mask 81 keeps bit 0 and bits 4 and 6. A result of 16 means only the closeTheSheet slot's low
    // bit is set.
    if ((dirty and 81) == 16 && composerImpl.B()) {
        composerImpl.Q()
    } else {
        if ((defaults and 1) != 0) {
            show = false
        }
        composerImpl.X(1729797275)
        val viewModelStoreOwner = j5.b_2.a(composerImpl)
        if (viewModelStoreOwner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.getDefaultViewModelCreationExtras()
        } else {
            i5.a_2.b
        }
        val viewModel: ViewModel = i4.b_2.I(
            ZenvoZaAppsViewModel::class,
            viewModelStoreOwner,
            null,
            null,
            creationExtras,
            composerImpl
        )
        composerImpl.s(false)
        val zeroViewModel = viewModel as ZenvoZaAppsViewModel
        val state = zeroViewModel.uiState.value as State
        composerImpl.W(1974173968)
        var rememberedVisible = composerImpl.L()
        val empty = y0.n_2.b
        // The flag is remembered once as true, so the start date sheet shows first. Its confirm
        // callback receives visibleState, and the end date sheet's confirm receives both
        // visibleState and closeTheSheet.
        if (rememberedVisible === empty) {
            rememberedVisible = createSnapshotState(true, v3_2.a)
            composerImpl.g0(rememberedVisible)
        }
        val visibleState = rememberedVisible as n1_2
        composerImpl.s(false)
        val isStepMode = state.stepMode.enabled
        if (isStepMode) {
            composerImpl.W(1070078096)
            // A step outside 0 to 4 renders nothing but still opens and closes its group. Every W
            // call keeps a matching s(false) on the same path.
            when (state.currentStep) {
                0 -> {
                    composerImpl.W(1070138050)
                    val color = zeroViewModel.sheetColor()
                    val stepValues = state.stepOne
                    val limit = stepValues.limit
                    val value = stepValues.value
                    val onConfirm = z_2(21, zeroViewModel, closeTheSheet)
                    composerImpl.W(1974205786)
                    // The dismiss lambda is rebuilt only when closeTheSheet changed or nothing is
                    // stored yet.
                    val callbackChanged = (dirty and 112) == 32
                    val remembered = composerImpl.L()
                    val onDismiss = (if (callbackChanged || remembered === empty) {
                        v.a_2.g(closeTheSheet, 29, composerImpl)
                    } else {
                        remembered
                    }) as uk.a_2
                    composerImpl.s(false)
                    ValuePickerSheet(color, onConfirm, limit, value, onDismiss, composerImpl, 0, 0)
                    composerImpl.s(false)
                }
                1 -> {
                    composerImpl.W(1070976352)
                    val color = zeroViewModel.sheetColor()
                    val value = state.stepTwo.value
                    composerImpl.W(1974217026)
                    val callbackChanged = (dirty and 112) == 32
                    val remembered = composerImpl.L()
                    val onDismiss = (if (callbackChanged || remembered === empty) {
                        v.a_2.u(closeTheSheet, 0, composerImpl)
                    } else {
                        remembered
                    }) as uk.a_2
                    composerImpl.s(false)
                    renderToggleSwitch(color, value, onDismiss, j2.l1_2(19, zeroViewModel, closeTheSheet), composerImpl, 0, 0)
                    composerImpl.s(false)
                }
                2 -> {
                    composerImpl.W(1071695273)
                    val color = zeroViewModel.sheetColor()
                    val value = state.stepThree.value
                    val onConfirm = pm.c_2(zeroViewModel, closeTheSheet, 0)
                    composerImpl.W(1974252826)
                    val callbackChanged = (dirty and 112) == 32
                    val remembered = composerImpl.L()
                    val onDismiss = (if (callbackChanged || remembered === empty) {
                        v.a_2.u(closeTheSheet, 1, composerImpl)
                    } else {
                        remembered
                    }) as uk.a_2
                    composerImpl.s(false)
                    PickerSheetContent(color, 0.0f, 0, 0, 0, 0, value, null, null, onConfirm, onDismiss, composerImpl, 48, 0, 444)
                    composerImpl.s(false)
                }
                3 -> {
                    composerImpl.W(1073184513)
                    val color = zeroViewModel.sheetColor()
                    val value = state.stepFour.value
                    val onConfirm = unnamed.o_2(zeroViewModel, state, closeTheSheet, 4)
                    composerImpl.W(1974304090)
                    val callbackChanged = (dirty and 112) == 32
                    val remembered = composerImpl.L()
                    val onDismiss = (if (callbackChanged || remembered === empty) {
                        v.a_2.g(closeTheSheet, 27, composerImpl)
                    } else {
                        remembered
                    }) as uk.a_2
                    composerImpl.s(false)
                    PickerSheetContent(color, 0.0f, 0, 0, 0, 0, value, null, null, onConfirm, onDismiss, composerImpl, 48, 0, 444)
                    composerImpl.s(false)
                }
                4 -> {
                    composerImpl.W(1072437413)
                    val color = zeroViewModel.sheetColor()
                    val value = state.stepFive.value
                    val onConfirm = pm.c_2(zeroViewModel, closeTheSheet, 1)
                    composerImpl.W(1974276890)
                    val callbackChanged = (dirty and 112) == 32
                    val remembered = composerImpl.L()
                    val onDismiss = (if (callbackChanged || remembered === empty) {
                        v.a_2.u(closeTheSheet, 2, composerImpl)
                    } else {
                        remembered
                    }) as uk.a_2
                    composerImpl.s(false)
                    PickerSheetContent(color, 0.0f, 0, 0, 0, 0, value, null, null, onConfirm, onDismiss, composerImpl, 48, 0, 444)
                    composerImpl.s(false)
                }
                else -> {
                    composerImpl.W(1073961311)
                    composerImpl.s(false)
                }
            }
            composerImpl.s(false)
        } else {
            composerImpl.W(1074061720)
            val booleanVisible = visibleState.value as Boolean
            val dateSelection = state.dateSelection
            val dateBounds = state.dateBounds
            if (booleanVisible) {
                composerImpl.W(1074093526)
                val color = zeroViewModel.sheetColor()
                val startDate = dateSelection.start
                val day = startDate.day
                val month = startDate.month
                val year = startDate.year
                val startBounds = dateBounds.start
                val lower = startBounds.lower
                val upper = startBounds.upper
                val onConfirm = unnamed.o_2(zeroViewModel, state, visibleState, 3)
                composerImpl.W(1974346034)
                val callbackChanged = (dirty and 112) == 32
                val remembered = composerImpl.L()
                val onDismiss = (if (callbackChanged || remembered === empty) {
                    v.a_2.g(closeTheSheet, 28, composerImpl)
                } else {
                    remembered
                }) as uk.a_2
                composerImpl.s(false)
                PickerSheetContent(color, 0.0f, 0, 0, year, month, day, lower, upper, onConfirm, onDismiss, composerImpl, 0, 0, 14)
                composerImpl.s(false)
            } else {
                composerImpl.W(1075294497)
                val color = zeroViewModel.sheetColor()
                val endDate = dateSelection.end
                val day = endDate.day
                val month = endDate.month
                val year = endDate.year
                val endBounds = dateBounds.end
                val lower = endBounds.lower
                val upper = endBounds.upper
                val onConfirm = unnamed.h_2(zeroViewModel, state, closeTheSheet, visibleState)
                composerImpl.W(1974395222)
                val callbackChanged = (dirty and 112) == 32
                var remembered = composerImpl.L()
                if (callbackChanged || remembered === empty) {
                    // visibleState is the same remembered object on every pass, so only a new
                    // closeTheSheet needs a new lambda.
                    remembered = mi.b_2(2, visibleState, closeTheSheet)
                    composerImpl.g0(remembered)
                }
                val onDismiss = remembered as uk.a_2
                composerImpl.s(false)
                PickerSheetContent(
                    color,
                    0.0f,
                    R.string.pick_a_end_date,
                    0,
                    year,
                    month,
                    day,
                    lower,
                    upper,
                    onConfirm,
                    onDismiss,
                    composerImpl,
                    0,
                    0,
                    10
                )
                composerImpl.s(false)
            }
            composerImpl.s(false)
        }
    }
    val scopeUpdate = composerImpl.u()
    // The restart lambda captures show after defaulting, with the original changed and defaults.
    scopeUpdate?.d = d.h_2(show, closeTheSheet, changed, defaults, 1)
}

suspend fun executeInScope(scope: d2.c0_2, content: uk.e_2) {
    val context = coroutineContext
    val block = f1_2(null, context, content)
    (scope as d2.r0).O0(block)
}

fun DataPlanButton(
    showDataPlan: Boolean,
    textRes: Int,
    backgroundColor: Long,
    iconRes: Int?,
    onClick: uk.a_2,
    composer: o_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Y(996489799)
    var show = showDataPlan
    var text = textRes
    var color = backgroundColor
    var icon = iconRes
    val showDefault = defaults and 1
    // Each parameter has its own three-bit slot: show 14, text 112, color 896, icon 7168, onClick
    // 57344.
    var dirty = changed
    if (showDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 14) == 0) {
        dirty = changed or if (composerImpl.h(show)) 4 else 2
    }
    if ((changed and 112) == 0) {
        dirty = dirty or if ((defaults and 2) == 0 && composerImpl.e(text)) 32 else 16
    }
    if ((changed and 896) == 0) {
        dirty = dirty or if ((defaults and 4) == 0 && composerImpl.f(color)) 256 else 128
    }
    val iconDefault = defaults and 8
    if (iconDefault != 0) {
        dirty = dirty or 3072
    } else if ((changed and 7168) == 0) {
        dirty = dirty or if (composerImpl.g(icon)) 2048 else 1024
    }
    if ((defaults and 16) != 0) {
        dirty = dirty or 24576
    } else if ((changed and 57344) == 0) {
        dirty = dirty or if (composerImpl.i(onClick)) 16384 else 8192
    }
    // Mask 46811 keeps bit 0 plus the lowest and highest bit of each three-bit slot. 9362 is
    // 2+16+128+1024+8192, which sets only the lowest bit of every slot, so Q() runs only when that
    // is the exact pattern.
    if ((dirty and 46811) == 9362 && composerImpl.B()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        // When changed bit 0 is set and A() is false, the passed values are kept and the defaults
        // below are not applied.
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.Q()
        } else {
            // Defaults apply per defaults bit: 1 for show, 2 for text, 4 for color, 8 for icon.
            // Bit 16 only marks onClick in dirty.
            show = if (showDefault != 0) true else show
            text = if ((defaults and 2) != 0) R.string.set_your_data_plan else text
            color = if ((defaults and 4) != 0) AppColors.accent else color
            if (iconDefault != 0) {
                icon = null
            }
        }
        composerImpl.t()
        val container = l1.o_2.c
        val modifier = androidx.compose.foundation.a_2.e(
            androidx.compose.foundation.layout.d_2.c,
            s1.v_2.b(AppColors.scrim, 0.75f),
            j0.h_2.b(AppDimens.largeRadius)
        )
        val measurePolicy = c0.u_2.e(l1.b_2.g, false)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = l1.a_2.d(composerImpl, modifier)
        val constructor = i2.k_2.b
        if (composerImpl.a !is y0.f_2) {
            mk.h_2.s0()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.j0()
        }
        updateNodeValue(composerImpl, measurePolicy, i2.k_2.f)
        updateNodeValue(composerImpl, localMap, i2.k_2.e)
        val setKeyHash = i2.k_2.i
        // The key hash is written when O is set or when the stored value differs from
        // compositeKeyHash.
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            unnamed.f_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        updateNodeValue(composerImpl, materialized, i2.k_2.c)
        val surfaceColor = AppColors.surface
        mk.h_2.k(
            container,
            j0.h_2.b(20),
            surfaceColor,
            0.0f,
            g1.e_2.c(-1589175490, p2_2(onClick, icon, text, color, show), composerImpl),
            composerImpl,
            1572870,
            56
        )
        composerImpl.s(true)
    }
    val scopeUpdate = composerImpl.u()
    // The restart lambda receives the values after defaulting, along with the original changed and
    // defaults.
    scopeUpdate?.d = mm.m_2(show, text, color, icon, onClick, changed, defaults)
}

fun createBackground(l2: Long): r_2 {
    var modifier = l1.o_2.c
    modifier = androidx.compose.foundation.layout.a_2.s(modifier, 0.0f, 16.0f, 1)
    modifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
    modifier = androidx.compose.foundation.a_2.e(modifier, l2, j0.h_2.b(AppDimens.mediumRadius))
    return modifier
}
