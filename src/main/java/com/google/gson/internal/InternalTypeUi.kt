@file:JvmName("d_2")

package com.google.gson.internal

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import animation.AnimationSpecs
import animation.FloatAnimations
import animation.RestartLambda
import animation.ScopeHolders
import builders.GrowableList
import callbacks.Callback
import callbacks.DateSelectionCallback
import callbacks.EffectBlock
import callbacks.ValueCallback
import clicks.ClickElement
import clicks.IndexedClick
import app.compose2.AppComponentsKt
import date.DateLimits
import date.PickerDate
import date.PickerDates
import date.PickerMonth
import defaults.MonthCatalog
import defaults.StyleDefaults
import theme.tokens.Spacing
import extras.NoExtras
import foundation.ColorAnimations
import animation.transition.TextUtils2
import graphics.ColorValue
import graphics.Shapes
import grids.GridColumns
import helpers.GroupHelpers
import indicator.IndicatorShape
import indicator.IndicatorShapes
import indicator.IndicatorStyle
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Objects
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayouts
import layout.RowLayouts
import layout.RowScopes
import layout.RowWeights
import lists.ListStates
import material.TextViews
import motion.MotionSpec
import node.NodeSetters
import notifications.NotificationBuilder
import oh.mypackage.hasnoname.R
import owners.StoreOwners
import picker.CalendarContent
import picker.DatePickerRestart
import picker.DayCellRestart
import picker.HeaderAction
import picker.HeaderIconContent
import picker.HeaderRestart
import picker.InitEffect
import picker.MonthGridContent
import picker.MonthGridRestart
import picker.PickerColumnsRestart
import picker.PickerItemClick
import picker.PickerItemRestart
import picker.PickerListContent
import picker.PickerListRestart
import picker.PickerSlots
import picker.SelectionEffect
import picker.YearPickerContent
import platform.IndexedLambda
import platform.PlatformLocals
import app.probe.ProbeUtils
import results.Failure
import runtime.ComposeScope
import runtime.Composer
import runtime.Composer_Empty
import runtime.Effects
import runtime.EqualityPolicy
import runtime.MutableState
import runtime.NodeApplier
import runtime.ScopeHolder
import runtime.UpdaterWrapper
import style.PickerState
import style.PickerStyle
import support.SupportCalls
import text.TextStyleSpec
import textstyle.TextAlignValue
import ui.Alignments
import ui.ContentAlignment
import ui.ModifierChain
import ui.ModifierFactory
import ui.ModifierRoot
import unit.DpValue
import unit.ScreenDensity
import app.util.AppUtils
import viewmodel.DatePickerViewModel
import viewmodels.ViewModelLoader
import weekday.WeekdayLabel

@JvmField
val a: Array<Type> = arrayOf()

fun A(type: Type?): Class<*> {
    if (type is Class<*>) return type

    if (type is ParameterizedType) {
        val rawType: Type = type.rawType
        // Throws IllegalArgumentException if a ParameterizedType reports a raw type that is not a
        // Class.
        p(rawType is Class<*>)
        return rawType as Class<*>
    }

    if (type is GenericArrayType) {
        // A zero-length array of the erased component type yields the array class. For example,
        // List<String>[] becomes List[].
        return java.lang.reflect.Array.newInstance(A(type.genericComponentType), 0).javaClass
    }

    if (type is TypeVariable<*>) {
        // A type variable erases to Object here, not to its bound.
        return Any::class.java
    }

    if (type !is WildcardType) {
        val typeName = if (type == null) "null" else type.javaClass.name
        throw IllegalArgumentException(
            "Expected a Class, ParameterizedType, or "
                    + "GenericArrayType, but <$type> is of type $typeName"
        )
    }

    // A wildcard erases through its first upper bound. For example, ? super Integer has upper
    // bound Object.
    return A(type.upperBounds[0])
}

/**
 * Width of the widest line. Throws NoSuchElementException when the layout has no lines.
 */
fun B(layout: Layout): Float = (0 until layout.lineCount).maxOf(layout::getLineWidth)

/**
 * Returns value when it lies in -23..40 inclusive, otherwise null.
 */
fun C(value: Int): Int? = if (value in -23..40) value else null

fun D(value: Int): Int? = if (value in 0..4) value else null

fun E(obj: Any?): List<Any?> = Collections.singletonList(obj)

/**
 * asList wraps the vararg array without copying it.
 */
fun F(vararg elements: Any?): List<Any?> = if (elements.size > 0) elements.asList() else emptyList()

/**
 * Copies the elements, so the returned list can grow independently of the arguments.
 */
fun G(vararg elements: Any?): ArrayList<Any?> = if (elements.size == 0) arrayListOf() else ArrayList(elements.asList())

/**
 * Lists of two or more elements are returned as given. Empty and single-element lists become
 * immutable ones.
 */
fun H(list: List<Any?>): List<Any?> = when (list.size) {
    0 -> emptyList()
    1 -> E(list[0])
    else -> list
}

/**
 * Checks the order of the bounds first, so fromIndex 3, toIndex 2 throws IllegalArgumentException
 * even when both lie inside size.
 */
fun I(size: Int, fromIndex: Int, toIndex: Int) {
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

// Remembers an indicator style; bits of defaultMask mark arguments that take their default value.
fun J(
    alpha: Float,
    offset: Float,
    changedFlags: Int,
    defaultMask: Int,
    color: Long,
    secondaryColor: Long,
    scope: ComposeScope,
    shape: IndicatorShape?,
    utils: AppUtils?,
    motion: MotionSpec?
): IndicatorStyle {
    val composer = scope as Composer
    composer.startGroup(1571566294)
    var currentColor = color
    if ((defaultMask and 1) != 0) {
        currentColor = ColorValue.defaultColor
    }
    var currentAlpha = alpha
    if ((defaultMask and 2) != 0) {
        currentAlpha = 1.0f
    }
    val currentShape = if ((defaultMask and 4) != 0) IndicatorShapes.defaultShape else shape
    val currentUtils = if ((defaultMask and 8) != 0) null else utils
    val currentMotion = if ((defaultMask and 0x10) != 0) ProbeUtils.defaultMotion() else motion
    var currentOffset = offset
    if ((defaultMask and 0x20) != 0) {
        currentOffset = 0f
    }
    var currentSecondaryColor = secondaryColor
    if ((defaultMask and 0x40) != 0) {
        currentSecondaryColor = ColorValue.transparent
    }
    composer.startGroup(-11769866)
    // Each parameter owns a 3-bit slot in changedFlags. Slot 0 is bits 1 to 3; bit 0 is kept
    // apart. Within a slot, 2 means same, 4 means different, 6 means static, and 0 means
    // uncertain. For the color slot, ((flags and 0xe) xor 6) > 4 holds only when the slot is 0,
    // and only then is the composer asked. A slot of 4 counts as changed without asking. Shape,
    // utils and motion are always compared by the composer.
    val changed = (((changedFlags and 0xe) xor 6) > 4 && composer.changedLong(currentColor) || (changedFlags and 6) == 4) or
            (((changedFlags and 0x70) xor 0x30) > 32 && composer.changedFloat(currentAlpha) || (changedFlags and 0x30) == 32) or
            composer.changed(currentShape) or composer.changed(currentUtils) or composer.changed(currentMotion) or
            (((changedFlags and 0x70000) xor 0x30000) > 131072 && composer.changedFloat(currentOffset) || (changedFlags and 0x30000) == 131072) or
            (((changedFlags and 0x380000) xor 0x180000) > 1048576 && composer.changedLong(currentSecondaryColor) || (changedFlags and 0x180000) == 1048576)
    var remembered = composer.nextSlot()
    // The style is rebuilt only when an input changed or the slot is still empty on first
    // composition. Otherwise the remembered instance is returned.
    if (changed || remembered === Composer_Empty.instance) {
        remembered = IndicatorStyle(
            androidx.compose.ui.graphics.a_2.E(currentColor),
            currentAlpha,
            currentShape,
            currentUtils,
            currentMotion,
            currentOffset,
            androidx.compose.ui.graphics.a_2.E(currentSecondaryColor)
        )
        composer.updateSlot(remembered)
    }
    val indicatorStyle = remembered as IndicatorStyle
    composer.endGroup(false)
    composer.endGroup(false)
    return indicatorStyle
}

/**
 * Resolves `toResolve` against `contextType`, whose raw type is `contextRawType`.
 * Type variables already being resolved are marked with `void.class` to stop infinite recursion.
 */
fun K(
    contextType: Type?,
    contextRawType: Class<*>,
    toResolve: Type?,
    visitedTypeVariables: HashMap<TypeVariable<*>, Type?>
): Type? {
    var toResolve = toResolve
    var firstTypeVariable: TypeVariable<*>? = null
    var typeVariable: TypeVariable<*>? = null
    // Walks through chained type variables. A variable that maps to another variable loops again,
    // and the loop ends once the current type is no longer a variable or cannot be resolved
    // further. Only the first variable visited gets the final result cached in
    // visitedTypeVariables.
    resolution@ do {
        if (toResolve !is TypeVariable<*>) {
            if (toResolve is Class<*> && toResolve.isArray) {
                val original: Class<*> = toResolve
                val componentType: Type = original.componentType
                val newComponentType = K(contextType, contextRawType, componentType, visitedTypeVariables)
                toResolve = if (Objects.equals(componentType, newComponentType)) original else a_2(newComponentType)
            } else if (toResolve is GenericArrayType) {
                val original: GenericArrayType = toResolve
                val componentType: Type = original.genericComponentType
                val newComponentType = K(contextType, contextRawType, componentType, visitedTypeVariables)
                if (!Objects.equals(componentType, newComponentType)) {
                    toResolve = a_2(newComponentType)
                }
            } else if (toResolve is ParameterizedType) {
                val original: ParameterizedType = toResolve
                val ownerType: Type? = original.ownerType
                val newOwnerType = K(contextType, contextRawType, ownerType, visitedTypeVariables)
                var changed = !Objects.equals(newOwnerType, ownerType)

                var args = original.actualTypeArguments
                for (t in args.indices) {
                    val resolvedTypeArgument = K(contextType, contextRawType, args[t], visitedTypeVariables)
                    if (!Objects.equals(resolvedTypeArgument, args[t])) {
                        // The argument array is cloned at most once: at the first argument that
                        // differs, and only if nothing had changed before it.
                        if (!changed) {
                            args = args.clone()
                            changed = true
                        }
                        args[t] = resolvedTypeArgument
                    }
                }

                if (changed) {
                    toResolve = b_2(newOwnerType, original.rawType, args)
                }
            } else if (toResolve is WildcardType) {
                val original: WildcardType = toResolve
                val originalLowerBound = original.lowerBounds
                val originalUpperBound = original.upperBounds
                if (originalLowerBound.size == 1) {
                    val lowerResolved =
                        K(contextType, contextRawType, originalLowerBound[0], visitedTypeVariables)
                    // An identity check, so a bound that resolves to an equal but new object still
                    // counts as changed and rebuilds the wildcard.
                    if (lowerResolved !== originalLowerBound[0]) {
                        val lowerBoundsResolved =
                            if (lowerResolved is WildcardType) lowerResolved.lowerBounds else arrayOf<Type?>(lowerResolved)
                        // A lower-bounded wildcard keeps Object as its single upper bound.
                        toResolve = c_2(arrayOf<Type>(Any::class.java), lowerBoundsResolved)
                    }
                } else if (originalUpperBound.size == 1) {
                    val upperResolved =
                        K(contextType, contextRawType, originalUpperBound[0], visitedTypeVariables)
                    if (upperResolved !== originalUpperBound[0]) {
                        val upperBoundsResolved =
                            if (upperResolved is WildcardType) upperResolved.upperBounds else arrayOf<Type?>(upperResolved)
                        // The empty array a gives the rebuilt wildcard no lower bounds.
                        toResolve = c_2(upperBoundsResolved, a)
                    }
                }
            }
            break
        }

        val variable = toResolve as TypeVariable<*>
        typeVariable = variable
        val previouslyResolved = visitedTypeVariables[variable]
        if (previouslyResolved != null) {
            // Void.TYPE means the variable is still being resolved further up the stack, so the
            // variable itself is returned to break the cycle. Any other entry is a finished result
            // and is reused.
            return if (previouslyResolved !== Void.TYPE) previouslyResolved else toResolve
        }

        // Marks the variable as in progress before resolving it. If resolving it leads back to the
        // same variable, the lookup above returns the unresolved variable instead of recursing
        // without end.
        visitedTypeVariables[variable] = Void.TYPE
        if (firstTypeVariable == null) {
            firstTypeVariable = variable
        }

        val genericDeclaration = variable.genericDeclaration
        // Only variables declared by a class can be looked up through the context type's
        // supertypes.
        val declaredByRaw: Class<*>? = if (genericDeclaration is Class<*>) genericDeclaration else null
        if (declaredByRaw != null) {
            val declaredBy = x(contextType, contextRawType, declaredByRaw)
            if (declaredBy is ParameterizedType) {
                val typeParameters = declaredByRaw.typeParameters
                for (index in typeParameters.indices) {
                    if (variable == typeParameters[index]) {
                        toResolve = declaredBy.actualTypeArguments[index]
                        // A Kotlin continue in a do-while jumps to the loop condition. The
                        // argument just found differs from the variable, so the loop runs again to
                        // resolve that argument.
                        continue@resolution
                    }
                }
                // A type variable declared by a class is expected among that class's
                // typeParameters. Getting here means no index matched.
                throw NoSuchElementException()
            }
        }
        // Variables declared by a method or constructor, or by a class that is not parameterized
        // in this context, stay unresolved. Setting toResolve back to the variable makes the loop
        // condition false.
        toResolve = variable
    } while (toResolve !== typeVariable)

    if (firstTypeVariable != null) {
        // Caches the result under the first variable of the chain only. Later lookups of that
        // variable then skip the whole walk.
        visitedTypeVariables[firstTypeVariable] = toResolve
    }
    return toResolve
}

// Bits of defaultMask mark arguments that take their default value.
fun L(
    text: CharSequence,
    paint: TextPaint,
    width: Int,
    maxLines: Int,
    ellipsizeWhere: TextUtils.TruncateAt?,
    alignment: Layout.Alignment?,
    defaultMask: Int
): StaticLayout {
    var currentMaxLines = maxLines
    if ((defaultMask and 8) != 0) {
        // Bit 0x8 lifts the line limit to Int.MAX_VALUE, so text is never cut by line count.
        currentMaxLines = Int.MAX_VALUE
    }
    val end = if ((defaultMask and 0x20) != 0) text.length else 0
    val spacingMultiplier = if ((defaultMask and 0x40) != 0) 1.0f else 0.0f
    val includePad = (defaultMask and 0x100) != 0
    var ellipsize = ellipsizeWhere
    if ((defaultMask and 0x200) != 0) {
        ellipsize = null
    }
    val ellipsizedWidth = if ((defaultMask and 0x400) != 0) width else 0
    var currentAlignment = alignment
    if ((defaultMask and 0x800) != 0) {
        // Bit 0x800 restores normal alignment, overriding the alignment argument.
        currentAlignment = Layout.Alignment.ALIGN_NORMAL
    }
    return StaticLayout.Builder.obtain(text, 0, end, paint, width).setAlignment(currentAlignment!!)
        .setLineSpacing(0f, spacingMultiplier).setIncludePad(includePad).setEllipsize(ellipsize)
        .setEllipsizedWidth(ellipsizedWidth).setMaxLines(currentMaxLines).build()
}

fun M() {
    throw ArithmeticException("Index overflow has happened.")
}

fun N(value: Any?) {
    // Rethrows the exception held by a Failure. Any other value returns normally.
    if (value is Failure) throw value.exception
}

fun O(type: Type): String {
    // Classes use getName. For example, String gives "java.lang.String" instead of "class
    // java.lang.String".
    return if (type is Class<*>) type.name else type.toString()
}

// Header row: clickable title with an icon button on each side.
fun a(
    modifier: ModifierChain?,
    title: String,
    onEndIconClick: Callback,
    onStartIconClick: Callback,
    onTitleClick: Callback,
    showArrows: Boolean,
    style: PickerStyle,
    titleColor: Long,
    scope: ComposeScope,
    changedFlags: Int,
    defaultMask: Int
) {
    val composer = scope as Composer
    composer.startRestartGroup(971998659)
    val modifierDefault = defaultMask and 1
    var dirty: Int
    var currentModifier: ModifierChain? = modifier
    if (modifierDefault != 0) {
        dirty = changedFlags or 6
    } else if ((changedFlags and 0xe) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changedFlags and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(title)) 32 else 16)
    }
    if ((defaultMask and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changedFlags and 0x380) == 0) {
        dirty = dirty or (if (composer.changed(onEndIconClick)) 256 else 128)
    }
    if ((defaultMask and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changedFlags and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changed(onStartIconClick)) 2048 else 1024)
    }
    if ((defaultMask and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changed(onTitleClick)) 16384 else 8192)
    }
    if ((defaultMask and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((0x70000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changedBoolean(showArrows)) 131072 else 65536)
    }
    if ((defaultMask and 0x40) != 0) {
        dirty = dirty or 1572864
    } else if ((0x380000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changed(style)) 1048576 else 524288)
    }
    if ((defaultMask and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((0x1c00000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changedLong(titleColor)) 8388608 else 4194304)
    }
    // Skips only when all eight 3-bit slots read "same" and the composer allows skipping.
    // Otherwise the header is composed again.
    if ((0x16db6db and dirty) == 4793490 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val empty = ModifierRoot.instance
        if (modifierDefault != 0) {
            currentModifier = empty
        }
        val boxModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.d_2.c(empty, 1.0f),
            style.headerHeight
        )
        composer.startGroup(733328855)
        val measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, composer, 0)
        composer.startGroup(-1323940314)
        val densityLocal = PlatformLocals.density
        val density = composer.consume(densityLocal)
        val directionLocal = PlatformLocals.layoutDirection
        val layoutDirection = composer.consume(directionLocal)
        val configurationLocal = PlatformLocals.viewConfiguration
        val viewConfiguration = composer.consume(configurationLocal)
        val nodeConstructor = NodeSetters.create
        val boxContent = androidx.compose.ui.layout.a_2.j(boxModifier)
        val hasApplier = composer.applier is NodeApplier
        if (!hasApplier) {
            SupportCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        val measurePolicySetter = NodeSetters.measurePolicySetter
        AppComponentsKt.update(composer, measurePolicy, measurePolicySetter)
        val densitySetter = NodeSetters.densitySetter
        AppComponentsKt.update(composer, density, densitySetter)
        val directionSetter = NodeSetters.directionSetter
        AppComponentsKt.update(composer, layoutDirection, directionSetter)
        val configurationSetter = NodeSetters.configurationSetter
        AppComponentsKt.update(composer, viewConfiguration, configurationSetter)
        composer.enableReusing()
        boxContent.invoke(UpdaterWrapper(composer), composer, 0)
        composer.startGroup(2058660585)
        composer.startGroup(-2137368960)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val headerStyle = style.headerTextStyle
        val titleStyle = TextStyleSpec.withColor(
            headerStyle,
            (ColorAnimations.animate(
                if (showArrows) headerStyle.color() else titleColor,
                AnimationSpecs.tween(400, 100, null, 4),
                null,
                composer,
                48,
                12
            ).value as ColorValue).value
        )
        val horizontalPadding = Spacing.large
        val titleModifier = androidx.compose.foundation.layout.a_2.u(currentModifier, horizontalPadding, 0f, 0f, 0f, 14)
        composer.startGroup(1157296644)
        val titleClickChanged = composer.changed(onTitleClick)
        val rememberedClick = composer.nextSlot()
        // The click wrapper is recreated only when onTitleClick changes.
        val titleClick = if (titleClickChanged || rememberedClick === Composer_Empty.instance) {
            TextUtils2.rememberClick(onTitleClick, 4, composer)
        } else {
            rememberedClick
        }
        composer.endGroup(false)
        TextViews.label(
            title,
            boxScope.a(WidgetKit_clickable(titleModifier, titleClick as Callback), Alignments.centerStart),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
            titleStyle, composer, (dirty shr 3) and 0xe, 0, 32764
        )
        val rowModifier = boxScope.a(empty, Alignments.centerEnd)
        composer.startGroup(693286680)
        val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
        composer.startGroup(-1323940314)
        val rowDensity = composer.consume(densityLocal)
        val rowDirection = composer.consume(directionLocal)
        val rowConfiguration = composer.consume(configurationLocal)
        val rowContent = androidx.compose.ui.layout.a_2.j(rowModifier)
        if (!hasApplier) {
            SupportCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        AppComponentsKt.update(composer, rowPolicy, measurePolicySetter)
        AppComponentsKt.update(composer, rowDensity, densitySetter)
        AppComponentsKt.update(composer, rowDirection, directionSetter)
        AppComponentsKt.update(composer, rowConfiguration, configurationSetter)
        composer.enableReusing()
        rowContent.invoke(UpdaterWrapper(composer), composer, 0)
        composer.startGroup(2058660585)
        composer.startGroup(-678309503)
        val startIcon = ComposableLambdas.create(composer, -1250000727, HeaderIconContent(style, onStartIconClick, dirty, 0))
        // showArrows sits in slot 5 (0x70000, bits 16 to 18). Shifting right by 15 moves it to
        // bits 1 to 3. 0x30 marks the second argument as static.
        val visibilityFlags = ((dirty shr 15) and 0xe) or 0x30
        widgets.WidgetKit.fadeVisibility(showArrows, startIcon, composer, visibilityFlags)
        androidx.compose.foundation.layout.a_2.e(
            androidx.compose.foundation.layout.d_2.o(empty, horizontalPadding),
            composer
        )
        widgets.WidgetKit.fadeVisibility(
            showArrows,
            ComposableLambdas.create(composer, 328878930, HeaderIconContent(style, onEndIconClick, dirty, 1)),
            composer,
            visibilityFlags
        )
        // Closes the ten groups opened above in reverse order. The two endGroup(true) calls end
        // the reusable nodes of the row and the box.
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.update = HeaderRestart(
            currentModifier, title, onEndIconClick, onStartIconClick, onTitleClick,
            showArrows, style, titleColor, changedFlags, defaultMask
        )
    }
}

private fun WidgetKit_clickable(modifier: ModifierChain?, onClick: Callback) =
    widgets.WidgetKit.clickable(modifier, onClick)

// Date picker: header plus either the month calendar or the year selection.
fun b(
    modifier: ModifierChain?,
    onDateSelected: DateSelectionCallback,
    initialDate: PickerDate?,
    limits: DateLimits?,
    style: PickerStyle?,
    id: Int,
    scope: ComposeScope,
    changedFlags: Int,
    defaultMask: Int
) {
    val composer = scope as Composer
    composer.startRestartGroup(297282574)
    val modifierDefault = defaultMask and 1
    var dirty: Int
    var currentModifier: ModifierChain? = modifier
    if (modifierDefault != 0) {
        dirty = changedFlags or 6
    } else if ((changedFlags and 0xe) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changedFlags and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(onDateSelected)) 32 else 16)
    }
    var currentDate = initialDate
    // When date, limits or style take their default, the composer is not asked. The slot is set to
    // "same" (128, 1024, 8192) and cleared again in the defaults block.
    if ((changedFlags and 0x380) == 0) {
        dirty = dirty or (if ((defaultMask and 4) == 0 && composer.changed(initialDate)) 256 else 128)
    }
    var currentLimits = limits
    if ((changedFlags and 0x1c00) == 0) {
        dirty = dirty or (if ((defaultMask and 8) == 0 && composer.changed(limits)) 2048 else 1024)
    }
    var currentStyle = style
    if ((0xe000 and changedFlags) == 0) {
        dirty = dirty or (if ((defaultMask and 0x10) == 0 && composer.changed(style)) 16384 else 8192)
    }
    val idDefault = defaultMask and 0x20
    var currentId = id
    if (idDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changedInt(id)) 131072 else 65536)
    }
    // Skips only when all six slots read "same" and the composer allows skipping.
    if ((0x5b6db and dirty) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        val empty = ModifierRoot.instance
        // Bit 0 of changedFlags set, with defaults still valid, means the defaults from the
        // earlier pass are kept. Clearing the slots of defaulted parameters drops whatever
        // changed-state the caller passed for them.
        if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaultMask and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaultMask and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaultMask and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = empty
            }
            if ((defaultMask and 4) != 0) {
                currentDate = PickerDates.initial
                dirty = dirty and 0x380.inv()
            }
            if ((defaultMask and 8) != 0) {
                currentLimits = DateLimits(null, null)
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaultMask and 0x10) != 0) {
                currentStyle = PickerStyle(
                    StyleDefaults.contentHeight,
                    StyleDefaults.headerHeight,
                    StyleDefaults.headerTextStyle,
                    StyleDefaults.headerPadding,
                    StyleDefaults.headerColor,
                    StyleDefaults.weekdayTextStyle,
                    StyleDefaults.dayTextStyle,
                    StyleDefaults.selectedDayTextStyle,
                    StyleDefaults.accentColor,
                    StyleDefaults.disabledColor,
                    StyleDefaults.dayCellSize,
                    StyleDefaults.highlightColor,
                    StyleDefaults.dayShape,
                    StyleDefaults.pickerTextStyle,
                    StyleDefaults.selectedPickerTextStyle,
                    1.2f,
                    7,
                    StyleDefaults.selectionBandHeight,
                    StyleDefaults.selectionBandColor,
                    StyleDefaults.selectionBandShape
                )
                dirty = dirty and 0xe000.inv()
            }
            if (idDefault != 0) {
                currentId = 1
            }
        }
        composer.endDefaults()
        // The id selects a separate view model in the same store owner. For example, the default
        // id 1 gives the key "DatePickerViewModel1", and id 2 gives a different instance.
        val viewModelKey = "DatePickerViewModel$currentId"
        composer.startGroup(1729797275)
        // Throws IllegalStateException when no view model store owner is provided to this
        // composition.
        val storeOwner = StoreOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (storeOwner is androidx.lifecycle.i_2) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            NoExtras.instance
        }
        val loadedViewModel = ViewModelLoader.load(DatePickerViewModel::class.java, storeOwner, viewModelKey, extras, composer)
        composer.endGroup(false)
        val viewModel = loadedViewModel as DatePickerViewModel
        val year = currentDate!!.year
        val initialState = PickerState(
            year,
            MonthCatalog.monthsOf(year).get(currentDate.month) as PickerMonth,
            currentDate.day
        )
        val pickerState = kotlin.jvm.internal.l_2.r(viewModel.state, initialState, composer)
        Effects.launch(Unit, InitEffect(viewModel, currentDate, null), composer)
        composer.startGroup(-492369756)
        var rememberedHeight = composer.nextSlot()
        val emptyMarker = Composer_Empty.instance
        // The height state is created once, from contentHeight of the style present at first
        // composition. A later style does not reset it.
        if (rememberedHeight === emptyMarker) {
            val contentHeight = currentStyle!!.contentHeight
            rememberedHeight = AppComponentsKt.mutableValueOf(DpValue(contentHeight), EqualityPolicy.structural)
            composer.updateSlot(rememberedHeight)
        }
        composer.endGroup(false)
        val heightState = rememberedHeight as MutableState<*>
        composer.startGroup(511388516)
        // The size callback is rebuilt when either the height state or the style changes, so it
        // never writes into an older state object.
        val sizeChanged = composer.changed(heightState) or composer.changed(currentStyle)
        var sizeCallback = composer.nextSlot()
        if (sizeChanged || sizeCallback === emptyMarker) {
            sizeCallback = IndexedLambda(15, currentStyle, heightState)
            composer.updateSlot(sizeCallback)
        }
        composer.endGroup(false)
        val measuredModifier = androidx.compose.ui.layout.a_2.k(currentModifier, sizeCallback as ValueCallback)
        composer.startGroup(733328855)
        val topStart = Alignments.topStart
        val measurePolicy = BoxLayouts.measurePolicy(topStart, composer, 0)
        composer.startGroup(-1323940314)
        val densityLocal = PlatformLocals.density
        val density = composer.consume(densityLocal)
        val directionLocal = PlatformLocals.layoutDirection
        val layoutDirection = composer.consume(directionLocal)
        val configurationLocal = PlatformLocals.viewConfiguration
        val viewConfiguration = composer.consume(configurationLocal)
        val nodeConstructor = NodeSetters.create
        val boxContent = androidx.compose.ui.layout.a_2.j(measuredModifier)
        val hasApplier = composer.applier is NodeApplier
        if (!hasApplier) {
            SupportCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        val measurePolicySetter = NodeSetters.measurePolicySetter
        AppComponentsKt.update(composer, measurePolicy, measurePolicySetter)
        val densitySetter = NodeSetters.densitySetter
        AppComponentsKt.update(composer, density, densitySetter)
        val directionSetter = NodeSetters.directionSetter
        AppComponentsKt.update(composer, layoutDirection, directionSetter)
        val configurationSetter = NodeSetters.configurationSetter
        AppComponentsKt.update(composer, viewConfiguration, configurationSetter)
        composer.enableReusing()
        boxContent.invoke(UpdaterWrapper(composer), composer, 0)
        composer.startGroup(2058660585)
        composer.startGroup(-2137368960)
        val titleText = "${(pickerState.value as PickerState).month.name} ${(pickerState.value as PickerState).year}"
        val yearMode = (pickerState.value as PickerState).yearMode
        val highlightColor = currentStyle!!.highlightColor
        a(
            null,
            titleText,
            HeaderAction(viewModel, 0),
            HeaderAction(viewModel, 1),
            HeaderAction(viewModel, 2),
            !yearMode,
            currentStyle,
            highlightColor,
            composer,
            (dirty shl 6) and 0x380000,
            1
        )
        val contentModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.a_2.u(empty, 0f, currentStyle.headerHeight, 0f, 0f, 13),
            (heightState.value as DpValue).value
        )
        composer.startGroup(733328855)
        val contentPolicy = BoxLayouts.measurePolicy(topStart, composer, 0)
        composer.startGroup(-1323940314)
        val contentDensity = composer.consume(densityLocal)
        val contentDirection = composer.consume(directionLocal)
        val contentConfiguration = composer.consume(configurationLocal)
        val contentBox = androidx.compose.ui.layout.a_2.j(contentModifier)
        if (!hasApplier) {
            SupportCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        AppComponentsKt.update(composer, contentPolicy, measurePolicySetter)
        AppComponentsKt.update(composer, contentDensity, densitySetter)
        AppComponentsKt.update(composer, contentDirection, directionSetter)
        AppComponentsKt.update(composer, contentConfiguration, configurationSetter)
        composer.enableReusing()
        contentBox.invoke(UpdaterWrapper(composer), composer, 0)
        composer.startGroup(2058660585)
        composer.startGroup(-2137368960)
        // The two visibility conditions are exact opposites, so the calendar and the year picker
        // are never shown at the same time.
        widgets.WidgetKit.fadeVisibility(
            !(pickerState.value as PickerState).yearMode,
            ComposableLambdas.create(
                composer,
                -748285558,
                CalendarContent(currentLimits, currentStyle, dirty, pickerState, heightState, viewModel, onDateSelected)
            ),
            composer,
            48
        )
        widgets.WidgetKit.fadeVisibility(
            (pickerState.value as PickerState).yearMode,
            ComposableLambdas.create(
                composer,
                1906373825,
                YearPickerContent(currentStyle, dirty, pickerState, viewModel, heightState)
            ),
            composer,
            48
        )
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.startGroup(511388516)
        val selectionChanged = composer.changed(onDateSelected) or composer.changed(pickerState)
        var selectionEffect = composer.nextSlot()
        if (selectionChanged || selectionEffect === emptyMarker) {
            selectionEffect = SelectionEffect(onDateSelected, pickerState, null)
            composer.updateSlot(selectionEffect)
        }
        composer.endGroup(false)
        Effects.launch(Unit, selectionEffect as EffectBlock, composer)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.update = DatePickerRestart(
            currentModifier, onDateSelected, currentDate, currentLimits, currentStyle,
            currentId, changedFlags, defaultMask
        )
    }
}

// Scrollable picker column over the given values.
fun c(
    modifier: ModifierChain?,
    selectedIndex: Int,
    onSelectedChange: ValueCallback,
    values: List<*>,
    alignment: ContentAlignment?,
    style: PickerStyle,
    height: Float,
    scope: ComposeScope,
    changedFlags: Int,
    defaultMask: Int
) {
    val composer = scope as Composer
    composer.startRestartGroup(-1841330359)
    // Bit 0x1 of defaultMask selects the empty modifier, and bit 0x10 selects centerStart
    // alignment.
    val currentModifier: ModifierChain? = if ((defaultMask and 1) != 0) ModifierRoot.instance else modifier
    val currentAlignment: ContentAlignment? = if ((defaultMask and 0x10) != 0) Alignments.centerStart else alignment
    composer.startGroup(773894976)
    composer.startGroup(-492369756)
    val rememberedScope = composer.nextSlot()
    val emptyMarker = Composer_Empty.instance
    // The coroutine scope is created once per call site and reused on every recomposition.
    val scopeHolder = if (rememberedScope === emptyMarker) {
        ScopeHolders.create(Effects.scopeContext(composer), composer)
    } else {
        rememberedScope
    }
    composer.endGroup(false)
    val coroutineScope = (scopeHolder as ScopeHolder).scope
    composer.endGroup(false)
    composer.startGroup(-492369756)
    var rememberedScrolling = composer.nextSlot()
    if (rememberedScrolling === emptyMarker) {
        // The scrolling flag starts false and lives across recompositions.
        rememberedScrolling = AppComponentsKt.mutableValueOf(false, EqualityPolicy.structural)
        composer.updateSlot(rememberedScrolling)
    }
    composer.endGroup(false)
    val scrollingState = rememberedScrolling as MutableState<*>
    // Moves the selectedIndex slot (0x70) into the first slot of the list state call.
    val listState = ListStates.remember(selectedIndex, composer, (changedFlags shr 3) and 0xe, 2)
    widgets.WidgetKit.pickerList(
        currentModifier,
        selectedIndex,
        onSelectedChange,
        height,
        scrollingState.value as Boolean,
        false,
        style.visibleItemCount,
        listState,
        PickerSlots.item,
        PickerListContent(
            height, selectedIndex, changedFlags, listState, scrollingState,
            currentAlignment, style, values, onSelectedChange, coroutineScope
        ),
        composer,
        (changedFlags and 0xe) or 0x6000000 or (changedFlags and 0x70) or (changedFlags and 0x380) or
                ((changedFlags shr 9) and 0x1c00),
        32
    )
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.update = PickerListRestart(
            currentModifier, selectedIndex, onSelectedChange, values, currentAlignment,
            style, height, changedFlags, defaultMask
        )
    }
}

fun d(context: Context): Notification {
    // NotificationChannel needs API level 26 or later. Importance 4 is
    // NotificationManager.IMPORTANCE_HIGH.
    val channel = NotificationChannel("BradaNia channel", "Bradania", 4)
    (context.getSystemService("notification") as NotificationManager).createNotificationChannel(channel)
    val builder = NotificationBuilder(context, "BradaNia channel")
    builder.notification.icon = R.drawable.ic_launcher
    builder.contentTitle = NotificationBuilder.limitText("Data sync")
    return builder.build()
}

fun e(value: Int): Int? {
    if ((if (value in 0..97) value else null) == null) {
        return null
    }
    return (value - 140 + (value - 143)) / 2
}

// Month grid of day cells.
fun f(
    modifier: ModifierChain?,
    year: Int,
    month: PickerMonth,
    selectedDay: Int?,
    limits: DateLimits,
    onDayClick: ValueCallback,
    selectedMonth: PickerMonth?,
    rowSpacing: Float,
    style: PickerStyle,
    scope: ComposeScope,
    changedFlags: Int,
    defaultMask: Int
) {
    val composer = scope as Composer
    composer.startRestartGroup(1959187836)
    val modifierDefault = defaultMask and 1
    var dirty: Int
    var currentModifier: ModifierChain? = modifier
    if (modifierDefault != 0) {
        dirty = changedFlags or 6
    } else if ((changedFlags and 0xe) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changedFlags and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInt(year)) 32 else 16)
    }
    if ((defaultMask and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changedFlags and 0x380) == 0) {
        dirty = dirty or (if (composer.changed(month)) 256 else 128)
    }
    if ((defaultMask and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changedFlags and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changed(selectedDay)) 2048 else 1024)
    }
    if ((defaultMask and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changed(limits)) 16384 else 8192)
    }
    if ((defaultMask and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changed(onDayClick)) 131072 else 65536)
    }
    if ((defaultMask and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((0x380000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changed(selectedMonth)) 1048576 else 524288)
    }
    if ((defaultMask and 0x80) != 0) {
        dirty = dirty or 12582912
    } else if ((0x1c00000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changedFloat(rowSpacing)) 8388608 else 4194304)
    }
    if ((defaultMask and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((0xe000000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changed(style)) 67108864 else 33554432)
    }
    if ((dirty and 0xb6db6db) == 38347922 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = ModifierRoot.instance
        }
        val gridColumns = GridColumns()
        val keys = arrayOfNulls<Any>(8)
        keys[0] = style
        keys[1] = month
        keys[2] = DpValue(rowSpacing)
        keys[3] = year
        keys[4] = selectedMonth
        keys[5] = selectedDay
        keys[6] = limits
        keys[7] = onDayClick
        composer.startGroup(-568225417)
        var anyChanged = false
        for (index in 0 until 8) {
            // The non-short-circuit or makes every key go through composer.changed on every pass.
            // Each call reads and records its own slot, so stopping early would shift the slots
            // that later calls read.
            anyChanged = anyChanged or composer.changed(keys[index])
        }
        var gridContent = composer.nextSlot()
        if (anyChanged || gridContent === Composer_Empty.instance) {
            val content = MonthGridContent(rowSpacing, dirty, year, month, selectedMonth, limits, style, selectedDay, onDayClick)
            composer.updateSlot(content)
            gridContent = content
        }
        composer.endGroup(false)
        SupportCalls.verticalGrid(
            gridColumns, currentModifier, null, null, false, null, null, null, false,
            gridContent as ValueCallback, composer, ((dirty shl 3) and 0x70) or 0x6000000, 252
        )
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.update = MonthGridRestart(
            currentModifier, year, month, selectedDay, limits, onDayClick,
            selectedMonth, rowSpacing, style, changedFlags, defaultMask
        )
    }
}

// Single day cell; cellIndex counts grid cells from the first one of the month grid.
fun g(
    cellIndex: Int,
    month: PickerMonth,
    year: Int,
    selectedMonth: PickerMonth?,
    selectedDay: Int?,
    limits: DateLimits,
    onDayClick: ValueCallback,
    rowSpacing: Float,
    style: PickerStyle,
    scope: ComposeScope,
    changedFlags: Int
) {
    val composer = scope as Composer
    composer.startRestartGroup(1087361411)
    var dirty = if ((changedFlags and 0xe) == 0) {
        (if (composer.changedInt(cellIndex)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(month)) 32 else 16)
    }
    if ((changedFlags and 0x380) == 0) {
        dirty = dirty or (if (composer.changedInt(year)) 256 else 128)
    }
    if ((changedFlags and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changed(selectedMonth)) 2048 else 1024)
    }
    if ((0xe000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changed(selectedDay)) 16384 else 8192)
    }
    if ((0x70000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changed(limits)) 131072 else 65536)
    }
    if ((0x380000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changed(onDayClick)) 1048576 else 524288)
    }
    if ((0x1c00000 and changedFlags) == 0) {
        dirty = dirty or (if (composer.changedFloat(rowSpacing)) 8388608 else 4194304)
    }
    // Folds the style slot into dirty inline, then skips only when all nine slots read "same".
    if (((if ((0xe000000 and changedFlags) == 0) dirty or (if (composer.changed(style)) 67108864 else 33554432) else dirty)
                and 0xb6db6db) == 38347922 && composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        val center = Alignments.center
        composer.startGroup(733328855)
        val empty = ModifierRoot.instance
        val measurePolicy = BoxLayouts.measurePolicy(center, composer, 6)
        composer.startGroup(-1323940314)
        val densityLocal = PlatformLocals.density
        val density = composer.consume(densityLocal)
        val directionLocal = PlatformLocals.layoutDirection
        val layoutDirection = composer.consume(directionLocal)
        val configurationLocal = PlatformLocals.viewConfiguration
        val viewConfiguration = composer.consume(configurationLocal)
        val nodeConstructor = NodeSetters.create
        val boxContent = androidx.compose.ui.layout.a_2.j(empty)
        val hasApplier = composer.applier is NodeApplier
        if (!hasApplier) {
            SupportCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        val measurePolicySetter = NodeSetters.measurePolicySetter
        AppComponentsKt.update(composer, measurePolicy, measurePolicySetter)
        val densitySetter = NodeSetters.densitySetter
        AppComponentsKt.update(composer, density, densitySetter)
        val directionSetter = NodeSetters.directionSetter
        AppComponentsKt.update(composer, layoutDirection, directionSetter)
        val configurationSetter = NodeSetters.configurationSetter
        AppComponentsKt.update(composer, viewConfiguration, configurationSetter)
        composer.enableReusing()
        boxContent.invoke(UpdaterWrapper(composer), composer, 0)
        composer.startGroup(2058660585)
        composer.startGroup(-2137368960)
        // Maps a grid cell to a day number. For example, with firstDay.index 3, cell 1 is day 0
        // and cell 8 is day 7.
        val day = cellIndex - month.firstDay.index + 2
        // A cell is selected only when selectedDay is set, equals this day, and selectedMonth
        // equals this month.
        val isSelected = !(selectedDay == null || day != selectedDay || selectedMonth != month)
        val monthNumber = month.number
        val start = limits.min
        val startCalendar: Calendar?
        if (start != null) {
            startCalendar = Calendar.getInstance()
            startCalendar.set(start.year, start.month, start.day, 0, 0)
        } else {
            startCalendar = null
        }
        val end = limits.max
        val endCalendar: Calendar?
        if (end != null) {
            endCalendar = Calendar.getInstance()
            endCalendar.set(end.year, end.month, end.day, 0, 0)
        } else {
            endCalendar = null
        }
        val current = Calendar.getInstance()
        current.set(year, monthNumber, day, 0, 0)
        // a day is enabled when it lies within the limits, both ends included
        val enabled = startCalendar == null && endCalendar == null || (
                if (startCalendar != null && endCalendar != null) {
                    current.before(endCalendar) && current.after(startCalendar) ||
                            widgets.WidgetKit.sameDay(current, endCalendar) ||
                            widgets.WidgetKit.sameDay(current, startCalendar)
                } else if (startCalendar != null) {
                    current.after(startCalendar) || widgets.WidgetKit.sameDay(current, startCalendar)
                } else {
                    endCalendar == null || current.before(endCalendar) || widgets.WidgetKit.sameDay(current, endCalendar)
                })
        val cellModifier = androidx.compose.ui.draw.a_2.b(
            androidx.compose.foundation.layout.d_2.k(
                androidx.compose.foundation.layout.a_2.u(empty, 0f, if (cellIndex < 7) 0f else rowSpacing, 0f, 0f, 13),
                style.dayCellSize
            ),
            style.dayShape
        )
        val boxedDay: Int? = day
        composer.startGroup(511388516)
        val clickChanged = composer.changed(onDayClick)
        val keysChanged = composer.changed(boxedDay) or clickChanged
        var click = composer.nextSlot()
        // The click lambda is rebuilt when the day or onDayClick changes. Otherwise the remembered
        // one is reused, so the click element stays equal between passes.
        if (keysChanged || click === Composer_Empty.instance) {
            click = IndexedClick(onDayClick, day, 1)
            composer.updateSlot(click)
        }
        composer.endGroup(false)
        val onClick = click as Callback
        val clickModifier = androidx.compose.foundation.a_2.e(
            ModifierFactory.attach(cellModifier, ClickElement(enabled, onClick)),
            if (isSelected) style.highlightColor else ColorValue.transparent,
            Shapes.rectangle
        )
        composer.startGroup(733328855)
        val innerPolicy = BoxLayouts.measurePolicy(center, composer, 6)
        composer.startGroup(-1323940314)
        val innerDensity = composer.consume(densityLocal)
        val innerDirection = composer.consume(directionLocal)
        val innerConfiguration = composer.consume(configurationLocal)
        val innerContent = androidx.compose.ui.layout.a_2.j(clickModifier)
        if (!hasApplier) {
            SupportCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        AppComponentsKt.update(composer, innerPolicy, measurePolicySetter)
        AppComponentsKt.update(composer, innerDensity, densitySetter)
        AppComponentsKt.update(composer, innerDirection, directionSetter)
        AppComponentsKt.update(composer, innerConfiguration, configurationSetter)
        composer.enableReusing()
        innerContent.invoke(UpdaterWrapper(composer), composer, 0)
        composer.startGroup(2058660585)
        composer.startGroup(-2137368960)
        val dayText = day.toString()
        val textAlign = TextAlignValue(3)
        // Disabled cells always use disabledColor. An enabled selected cell uses its text style's
        // own color.
        var textColor = style.disabledColor
        val dayStyle: TextStyleSpec
        if (isSelected) {
            val selectedStyle = style.selectedDayTextStyle
            dayStyle = TextStyleSpec.withColor(selectedStyle, if (enabled) selectedStyle.color() else textColor)
        } else {
            val normalStyle = style.dayTextStyle
            if (enabled) {
                // Cells 0, 7, 14 and so on, the first column, get accentColor when enabled.
                textColor = if (cellIndex % 7 == 0) style.accentColor else normalStyle.color()
            }
            dayStyle = TextStyleSpec.withColor(normalStyle, textColor)
        }
        TextViews.label(
            dayText, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, null,
            dayStyle, composer, 0, 0, 32254
        )
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.update = DayCellRestart(
            cellIndex, month, year, selectedMonth, selectedDay, limits,
            onDayClick, rowSpacing, style, changedFlags
        )
    }
}

// Weekday label above the day columns.
fun h(style: PickerStyle, label: WeekdayLabel, scope: ComposeScope, changedFlags: Int) {
    val composer = scope as Composer
    composer.startRestartGroup(2028336791)
    val dirty = if ((changedFlags and 0xe) == 0) {
        (if (composer.changed(style)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    // 0x5b keeps the two slots of style and label, and 18 means both read "same".
    if (((if ((changedFlags and 0x70) == 0) dirty or (if (composer.changed(label)) 32 else 16) else dirty) and 0x5b) == 18 &&
        composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        val center = Alignments.center
        val boxModifier = androidx.compose.foundation.layout.d_2.k(ModifierRoot.instance, style.dayCellSize)
        composer.startGroup(733328855)
        val measurePolicy = BoxLayouts.measurePolicy(center, composer, 6)
        composer.startGroup(-1323940314)
        val density = composer.consume(PlatformLocals.density)
        val layoutDirection = composer.consume(PlatformLocals.layoutDirection)
        val viewConfiguration = composer.consume(PlatformLocals.viewConfiguration)
        val nodeConstructor = NodeSetters.create
        val boxContent = androidx.compose.ui.layout.a_2.j(boxModifier)
        if (composer.applier !is NodeApplier) {
            SupportCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        AppComponentsKt.update(composer, measurePolicy, NodeSetters.measurePolicySetter)
        AppComponentsKt.update(composer, density, NodeSetters.densitySetter)
        AppComponentsKt.update(composer, layoutDirection, NodeSetters.directionSetter)
        AppComponentsKt.update(composer, viewConfiguration, NodeSetters.configurationSetter)
        composer.enableReusing()
        boxContent.invoke(UpdaterWrapper(composer), composer, 0)
        composer.startGroup(2058660585)
        composer.startGroup(-2137368960)
        val text = label.text
        val textAlign = TextAlignValue(3)
        val weekdayStyle = style.weekdayTextStyle
        TextViews.label(
            text, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, null,
            TextStyleSpec.withColor(weekdayStyle, if (label.kind == 1) style.accentColor else weekdayStyle.color()),
            composer, 0, 0, 32254
        )
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.update = RestartLambda(style, label, changedFlags, 12)
    }
}

// Two picker columns side by side over a selection band.
fun i(
    modifier: ModifierChain?,
    startIndex: Int,
    onStartChange: ValueCallback,
    endIndex: Int,
    onEndChange: ValueCallback,
    endValues: List<*>,
    startValues: List<*>,
    height: Float,
    style: PickerStyle,
    scope: ComposeScope,
    changedFlags: Int,
    defaultMask: Int
) {
    val composer = scope as Composer
    composer.startRestartGroup(-497145995)
    val empty = ModifierRoot.instance
    val currentModifier: ModifierChain? = if ((defaultMask and 1) != 0) empty else modifier
    val center = Alignments.center
    val fillElement = androidx.compose.foundation.layout.d_2.c
    val boxModifier = currentModifier!!.then(fillElement)
    composer.startGroup(733328855)
    val measurePolicy = BoxLayouts.measurePolicy(center, composer, 6)
    composer.startGroup(-1323940314)
    val densityLocal = PlatformLocals.density
    val density = composer.consume(densityLocal)
    val directionLocal = PlatformLocals.layoutDirection
    val layoutDirection = composer.consume(directionLocal)
    val configurationLocal = PlatformLocals.viewConfiguration
    val viewConfiguration = composer.consume(configurationLocal)
    val nodeConstructor = NodeSetters.create
    val boxContent = androidx.compose.ui.layout.a_2.j(boxModifier)
    val hasApplier = composer.applier is NodeApplier
    if (!hasApplier) {
        SupportCalls.invalidApplier()
        throw NullPointerException()
    }
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    composer.reusing = false
    val measurePolicySetter = NodeSetters.measurePolicySetter
    AppComponentsKt.update(composer, measurePolicy, measurePolicySetter)
    val densitySetter = NodeSetters.densitySetter
    AppComponentsKt.update(composer, density, densitySetter)
    val directionSetter = NodeSetters.directionSetter
    AppComponentsKt.update(composer, layoutDirection, directionSetter)
    val configurationSetter = NodeSetters.configurationSetter
    AppComponentsKt.update(composer, viewConfiguration, configurationSetter)
    composer.enableReusing()
    boxContent.invoke(UpdaterWrapper(composer), composer, 0)
    composer.startGroup(2058660585)
    composer.startGroup(-2137368960)
    // The selection band fills the width inside horizontal padding, at selectionBandHeight, with
    // the band color and shape.
    BoxLayouts.emptyBox(
        androidx.compose.foundation.a_2.e(
            androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.s(currentModifier, Spacing.large, 0f, 2),
                    1.0f
                ),
                style.selectionBandHeight
            ),
            style.selectionBandColor,
            style.selectionBandShape
        ),
        composer,
        0
    )
    val rowArrangement = Arrangements.spaced
    val rowAlignment = Alignments.centerVertically
    composer.startGroup(693286680)
    val rowPolicy = RowLayouts.measurePolicy(rowArrangement, rowAlignment, composer, 54)
    composer.startGroup(-1323940314)
    val rowDensity = composer.consume(densityLocal)
    val rowDirection = composer.consume(directionLocal)
    val rowConfiguration = composer.consume(configurationLocal)
    val rowContent = androidx.compose.ui.layout.a_2.j(fillElement)
    if (!hasApplier) {
        SupportCalls.invalidApplier()
        throw NullPointerException()
    }
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    composer.reusing = false
    // Row children are composed after the band, so the band is drawn beneath both columns.
    AppComponentsKt.update(composer, rowPolicy, measurePolicySetter)
    AppComponentsKt.update(composer, rowDensity, densitySetter)
    AppComponentsKt.update(composer, rowDirection, directionSetter)
    AppComponentsKt.update(composer, rowConfiguration, configurationSetter)
    composer.enableReusing()
    rowContent.invoke(UpdaterWrapper(composer), composer, 0)
    composer.startGroup(2058660585)
    composer.startGroup(-678309503)
    val rowScope = RowScopes.instance
    // The two columns each take half of the row through equal weights of 0.5.
    val startModifier = RowWeights.weight(rowScope, empty, 0.5f)
    // Style sits in slot 8 here (0xe000000). Shifting right by 9 gives 0x70000, slot 5 of c.
    // Height goes from 0x1c00000, shifted right by 3, to 0x380000, slot 6 of c.
    val styleFlags = (changedFlags shr 9) and 0x70000
    val heightFlags = (changedFlags shr 3) and 0x380000
    c(
        startModifier, startIndex, onStartChange, startValues, null, style, height, composer,
        (changedFlags and 0x70) or 0x1000 or (changedFlags and 0x380) or styleFlags or heightFlags, 16
    )
    val endModifier = RowWeights.weight(rowScope, empty, 0.5f)
    val centerEnd = Alignments.centerEnd
    // endIndex (0x1c00) and onEndChange (0xe000) shift right by 6 into c's slots 0x70 and 0x380.
    // 0x6000 marks the explicit centerEnd alignment as static.
    val shiftedFlags = changedFlags shr 6
    c(
        endModifier, endIndex, onEndChange, endValues, centerEnd, style, height, composer,
        (shiftedFlags and 0x380) or ((shiftedFlags and 0x70) or 0x7000) or styleFlags or heightFlags, 0
    )
    composer.endGroup(false)
    composer.endGroup(false)
    composer.endGroup(true)
    composer.endGroup(false)
    composer.endGroup(false)
    composer.endGroup(false)
    composer.endGroup(false)
    composer.endGroup(true)
    val restartScope = GroupHelpers.endGroupsAndRestart(composer, false, false)
    if (restartScope != null) {
        restartScope.update = PickerColumnsRestart(
            currentModifier, startIndex, onStartChange, endIndex, onEndChange,
            endValues, startValues, height, style, changedFlags, defaultMask
        )
    }
}

// One row of a picker column; rows outside the values are left empty as padding.
fun j(
    index: Int,
    selectedIndex: Int,
    values: List<*>,
    onSelectedChange: ValueCallback,
    alignment: ContentAlignment?,
    style: PickerStyle,
    height: Float,
    scope: ComposeScope,
    changedFlags: Int
) {
    val composer = scope as Composer
    composer.startRestartGroup(-1623367441)
    // With 7 visible items, padding is 3. Rows 0 to 2 and those from values.size + 3 on stay
    // empty, and values[0] sits at row 3.
    val padding = style.visibleItemCount / 2
    // The selected row is offset by padding. For example, selectedIndex 2 with padding 3
    // highlights row 5.
    val isSelected = index == selectedIndex + padding
    // The selected row animates its scale to selectedScale. Other rows go back to 1.
    val scale = FloatAnimations.animate(if (isSelected) style.selectedScale else 1.0f, null, null, composer, 0, 30)
    val empty = ModifierRoot.instance
    // Each row gets an equal share of the column height. For example, height 210 with 7 visible
    // items gives rows of 30.
    val itemModifier = androidx.compose.foundation.layout.d_2.d(empty, height / style.visibleItemCount)
    composer.startGroup(733328855)
    val topStart = Alignments.topStart
    val measurePolicy = BoxLayouts.measurePolicy(topStart, composer, 0)
    composer.startGroup(-1323940314)
    val densityLocal = PlatformLocals.density
    val density = composer.consume(densityLocal)
    val directionLocal = PlatformLocals.layoutDirection
    val layoutDirection = composer.consume(directionLocal)
    val configurationLocal = PlatformLocals.viewConfiguration
    val viewConfiguration = composer.consume(configurationLocal)
    val nodeConstructor = NodeSetters.create
    val boxContent = androidx.compose.ui.layout.a_2.j(itemModifier)
    val hasApplier = composer.applier is NodeApplier
    if (!hasApplier) {
        SupportCalls.invalidApplier()
        throw NullPointerException()
    }
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    composer.reusing = false
    val measurePolicySetter = NodeSetters.measurePolicySetter
    AppComponentsKt.update(composer, measurePolicy, measurePolicySetter)
    val densitySetter = NodeSetters.densitySetter
    AppComponentsKt.update(composer, density, densitySetter)
    val directionSetter = NodeSetters.directionSetter
    AppComponentsKt.update(composer, layoutDirection, directionSetter)
    val configurationSetter = NodeSetters.configurationSetter
    AppComponentsKt.update(composer, viewConfiguration, configurationSetter)
    composer.enableReusing()
    boxContent.invoke(UpdaterWrapper(composer), composer, 0)
    composer.startGroup(2058660585)
    composer.startGroup(-2137368960)
    composer.startGroup(-1845640788)
    // Only rows that map to a value get a click target and text. Padding rows keep just the sized
    // box.
    if (index >= padding && index < values.size + padding) {
        val fillElement = androidx.compose.foundation.layout.d_2.c
        val boxedIndex: Int? = index
        val boxedPadding: Int? = padding
        composer.startGroup(1618982084)
        val callbackChanged = composer.changed(onSelectedChange)
        val indexChanged = composer.changed(boxedIndex) or callbackChanged
        val anyChanged = composer.changed(boxedPadding) or indexChanged
        var click = composer.nextSlot()
        if (anyChanged || click === Composer_Empty.instance) {
            click = PickerItemClick(onSelectedChange, index, padding, 0)
            composer.updateSlot(click)
        }
        composer.endGroup(false)
        val clickModifier = widgets.WidgetKit.clickable(fillElement, click as Callback)
        val centerEnd = Alignments.centerEnd
        // The clickable box aligns to the side opposite the column's alignment, keeping the text
        // toward the center of the two-column row.
        val innerAlignment = if (alignment == centerEnd) Alignments.centerStart else centerEnd
        composer.startGroup(733328855)
        val clickPolicy = BoxLayouts.measurePolicy(innerAlignment, composer, 0)
        composer.startGroup(-1323940314)
        val clickDensity = composer.consume(densityLocal)
        val clickDirection = composer.consume(directionLocal)
        val clickConfiguration = composer.consume(configurationLocal)
        val clickContent = androidx.compose.ui.layout.a_2.j(clickModifier)
        if (!hasApplier) {
            SupportCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        AppComponentsKt.update(composer, clickPolicy, measurePolicySetter)
        AppComponentsKt.update(composer, clickDensity, densitySetter)
        AppComponentsKt.update(composer, clickDirection, directionSetter)
        AppComponentsKt.update(composer, clickConfiguration, configurationSetter)
        composer.enableReusing()
        clickContent.invoke(UpdaterWrapper(composer), composer, 0)
        composer.startGroup(2058660585)
        composer.startGroup(-2137368960)
        val selectedTextStyle = style.selectedPickerTextStyle
        val fontSize = selectedTextStyle.spanStyle.fontSize
        val screenDensity = composer.consume(densityLocal) as ScreenDensity
        // wide enough for about five characters of the selected text
        val textModifier = androidx.compose.foundation.layout.d_2.o(empty, screenDensity.toDp(fontSize) * 5)
        composer.startGroup(733328855)
        val textPolicy = BoxLayouts.measurePolicy(topStart, composer, 0)
        composer.startGroup(-1323940314)
        val textDensity = composer.consume(densityLocal)
        val textDirection = composer.consume(directionLocal)
        val textConfiguration = composer.consume(configurationLocal)
        val textContent = androidx.compose.ui.layout.a_2.j(textModifier)
        if (!hasApplier) {
            SupportCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        AppComponentsKt.update(composer, textPolicy, measurePolicySetter)
        AppComponentsKt.update(composer, textDensity, densitySetter)
        AppComponentsKt.update(composer, textDirection, directionSetter)
        AppComponentsKt.update(composer, textConfiguration, configurationSetter)
        composer.enableReusing()
        textContent.invoke(UpdaterWrapper(composer), composer, 0)
        composer.startGroup(2058660585)
        composer.startGroup(-2137368960)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        TextViews.label(
            values[index - padding] as String,
            androidx.compose.ui.draw.a_2.i(boxScope.a(empty, alignment), (scale.value as Number).toFloat()),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
            if (isSelected) selectedTextStyle else style.pickerTextStyle,
            composer, 0, 0, 32764
        )
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
    }
    composer.endGroup(false)
    composer.endGroup(false)
    composer.endGroup(false)
    composer.endGroup(true)
    val restartScope = GroupHelpers.endGroupsAndRestart(composer, false, false)
    if (restartScope != null) {
        restartScope.update = PickerItemRestart(
            index, selectedIndex, values, onSelectedChange, alignment, style, height, changedFlags
        )
    }
}

fun k(vararg elements: Any?): ArrayList<Any?> = if (elements.size == 0) arrayListOf() else ArrayList(elements.asList())

// Binary search over the whole list; returns -(insertion point + 1) when absent.
fun l(list: ArrayList<*>, element: Comparable<*>?): Int {
    val size = list.size
    // Always passes, since the range is 0 to size of the same list.
    I(list.size, 0, size)
    var low = 0
    var high = size - 1
    while (low <= high) {
        // ushr keeps the midpoint non-negative even if low + high passes Int.MAX_VALUE.
        val mid = (low + high) ushr 1
        // compareValues orders null before any non-null value, so nulls must sit at the front of a
        // sorted list.
        val comparison = compareValues(list[mid] as Comparable<*>?, element)
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    // Returns -(insertion point + 1). For example, searching 4 in [1, 3, 5] ends with low 2 and
    // returns -3.
    return -(low + 1)
}

fun m(builder: GrowableList): GrowableList {
    // Only a builder without a parent can be frozen. A sub-builder throws IllegalStateException.
    if (builder.parent != null) throw IllegalStateException()
    builder.checkMutable()
    builder.readOnly = true
    // After this call the builder is read-only. An empty builder is replaced by the shared empty
    // instance.
    return if (builder.length <= 0) GrowableList.empty else builder
}

fun n(value: Int): Int? = if (value in -140..-44) value else null

fun o(type: Type): Type {
    if (type is Class<*>) {
        // Array classes are rebuilt element by element. For example, int[][] recurses into int[]
        // and then int, which is returned as is.
        return if (type.isArray) a_2(o(type.componentType)) else type
    } else if (type is ParameterizedType) {
        return b_2(type.ownerType, type.rawType, type.actualTypeArguments)
    } else if (type is GenericArrayType) {
        return a_2(type.genericComponentType)
    } else if (type is WildcardType) {
        return c_2(type.upperBounds, type.lowerBounds)
    } else {
        // Non-array classes and Type kinds not listed above are returned unchanged.
        return type
    }
}

fun p(condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException()
    }
}

fun q(type: Type?) {
    // Rejects primitive classes such as int.class. Any other type, or null, passes.
    p(type !is Class<*> || !type.isPrimitive)
}

fun r(exception: Throwable): Failure = Failure(exception)

fun s(value: Int): Int? = if (value in -20..-3) value else null

fun t(value: Int): Int? = if (value in -23..23) value else null

fun u(first: Type?, second: Type?): Boolean {
    if (first === second) {
        return true
    } else if (first is Class<*>) {
        return first == second
    } else if (first is ParameterizedType) {
        if (second !is ParameterizedType) {
            return false
        }
        return Objects.equals(first.ownerType, second.ownerType)
                && first.rawType == second.rawType
                && Arrays.equals(first.actualTypeArguments, second.actualTypeArguments)
    } else if (first is GenericArrayType) {
        if (second !is GenericArrayType) {
            return false
        }
        return u(first.genericComponentType, second.genericComponentType)
    } else if (first is WildcardType) {
        if (second !is WildcardType) {
            return false
        }
        return Arrays.equals(first.upperBounds, second.upperBounds)
                && Arrays.equals(first.lowerBounds, second.lowerBounds)
    } else if (first is TypeVariable<*>) {
        if (second !is TypeVariable<*>) {
            return false
        }
        // Type variables match when they share the same declaration object and the same name.
        return first.genericDeclaration === second.genericDeclaration
                && first.name == second.name
    } else {
        return false
    }
}

fun v(value: Int): Int? = if (value in -140..-44) value else null

fun w(value: Int): Int? = if (value in -20..-3) value else null

// Finds the generic form of toResolve as a supertype of rawType.
fun x(context: Type?, rawType: Class<*>, toResolve: Class<*>): Type? {
    var rawType = rawType
    // When the raw type is the one asked for, the context type already is its generic form.
    if (toResolve === rawType) {
        return context
    }

    // Checks the direct interfaces first. It recurses into the first one that inherits toResolve,
    // carrying that interface's generic form as the new context.
    if (toResolve.isInterface) {
        val interfaces = rawType.interfaces
        for (index in interfaces.indices) {
            val candidate = interfaces[index]
            if (candidate === toResolve) {
                return rawType.genericInterfaces[index]
            }
            if (toResolve.isAssignableFrom(candidate)) {
                return x(rawType.genericInterfaces[index], interfaces[index], toResolve)
            }
        }
    }

    if (!rawType.isInterface) {
        // Walks superclasses up to Object. This is skipped for interfaces, whose superclass is
        // null.
        while (rawType !== Any::class.java) {
            val rawSupertype: Class<*> = rawType.superclass
            if (rawSupertype === toResolve) {
                return rawType.genericSuperclass
            }
            if (toResolve.isAssignableFrom(rawSupertype)) {
                return x(rawType.genericSuperclass, rawSupertype, toResolve)
            }
            rawType = rawSupertype
        }
    }

    // Returns the raw class when no generic supertype path is found.
    return toResolve
}

/**
 * Yields 0..-1, an empty range, for an empty collection.
 */
fun y(collection: Collection<*>): IntRange = 0..collection.size - 1

/**
 * Returns -1 for an empty list.
 */
fun z(list: List<*>): Int = list.size - 1
