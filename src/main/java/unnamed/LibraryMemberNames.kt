@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints

// Library and app members under the short names R8 gave them, as the lowered code in this package reads them.

/** Measurable.measure(constraints), the constraints packed. */
internal fun Measurable.X(constraints: Long): Placeable = measure(Constraints(constraints))

/** MeasureScope.layout(width, height, alignmentLines, placementBlock) */
@Suppress("UNCHECKED_CAST")
internal fun MeasureScope.d0(width: Int, height: Int, alignmentLines: Map<*, *>, placement: (Any?) -> Any?): MeasureResult =
    layout(width, height, alignmentLines as Map<androidx.compose.ui.layout.AlignmentLine, Int>) { placement(this) }

/** MeasureScope.isLookingAhead */
internal fun MeasureScope.F(): Boolean = isLookingAhead

/** Placeable.width */
internal val Placeable.b: Int get() = width

/** Placeable.height */
internal val Placeable.c: Int get() = height

/** SpanStyle.fontFamily */
internal val SpanStyle.f: FontFamily? get() = fontFamily

/** SpanStyle.fontWeight */
internal val SpanStyle.c: FontWeight? get() = fontWeight

/** SpanStyle.fontStyle */
internal val SpanStyle.d: FontStyle? get() = fontStyle

/** SpanStyle.fontSynthesis */
internal val SpanStyle.e: FontSynthesis? get() = fontSynthesis

/** FontStyle's value */
internal val FontStyle.a: Int get() = value

/** FontSynthesis's value */
internal val FontSynthesis.a: Int get() = value

/** FontFamily.Resolver.resolve(family, weight, style, synthesis): the typeface as a state. */
internal fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))

/** Typography.titleMedium */
internal val androidx.compose.material3.Typography.h: androidx.compose.ui.text.TextStyle get() = titleMedium

/** Typography.bodyLarge */
internal val androidx.compose.material3.Typography.j: androidx.compose.ui.text.TextStyle get() = bodyLarge

/** AnimatedVisibilityScopeImpl.targetSize */
internal val androidx.compose.animation.AnimatedVisibilityScopeImpl.a: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.IntSize>
    get() = targetSize

/** AnimatedContentTransitionScopeImpl.targetSizeMap */
@Suppress("UNCHECKED_CAST")
internal val androidx.compose.animation.AnimatedContentTransitionScopeImpl<*>.d: androidx.collection.MutableScatterMap<Any?, Any?>
    get() = targetSizeMap as androidx.collection.MutableScatterMap<Any?, Any?>

/** MutableScatterMap.set(key, value) */
internal fun <K, V> androidx.collection.MutableScatterMap<K, V>.k(key: K, value: V) = set(key, value)

/** LazyLayoutPrefetchState.prefetchScheduler */
internal val androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.a: androidx.compose.foundation.lazy.layout.PrefetchScheduler?
    get() = prefetchScheduler

/** SolidColor's colour, packed */
internal val androidx.compose.ui.graphics.SolidColor.a: Long get() = value.value.toLong()

/** WindowInfo.isWindowFocused */
internal fun androidx.compose.ui.platform.WindowInfoImpl.a(): Boolean = isWindowFocused

/** LegacyTextFieldState.hasFocus */
internal fun androidx.compose.foundation.text.LegacyTextFieldState.b(): Boolean = hasFocus

/** TextFieldValue.annotatedString */
internal val androidx.compose.ui.text.input.TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString

/** TextFieldValue.selection, packed */
internal val androidx.compose.ui.text.input.TextFieldValue.b: Long get() = selection.packedValue

/** Animatable.internalState */
internal val <T, V : androidx.compose.animation.core.AnimationVector> androidx.compose.animation.core.Animatable<T, V>.c:
    androidx.compose.animation.core.AnimationState<T, V> get() = internalState

/** AnimationState's value as the state it is */
internal val <T, V : androidx.compose.animation.core.AnimationVector> androidx.compose.animation.core.AnimationState<T, V>.c: State<T>
    get() = this

/** IntState.intValue */
internal fun androidx.compose.runtime.IntState.j(): Int = intValue

/** The plan list's loaded flag (PlanViewModel.analysisCompleteState), under R8's name. */
internal val app.flow.PlanViewModel.h: State<Boolean> get() = analysisCompleteState

/** The plan list's premium flag (PlanViewModel.premiumUserState): a premium user's list ends in a short gap. */
internal val app.flow.PlanViewModel.i: State<Boolean> get() = premiumUserState

/** The tips list's loading flag (DataSavingTipsUiState.isLoading), under R8's name. */
internal val app.tipsui.DataSavingTipsUiState.b: Boolean get() = isLoading

/** A plan list item's key (its plan id), as the list's key lambda reads it. */
internal val ui.ListItem.id: Int get() = planId
