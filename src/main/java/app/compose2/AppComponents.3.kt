package app.compose2

import android.content.Context
import android.graphics.Matrix

import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

import buttons.IconButtonRestart

import collection.MutableScatterSet
import collection.ScatterSets

import common.Ui

import datausage.DataUsageComposables
import datausage.DataUsageScreenRestart
import app.dataplan.DataUsageViewModel

import dimens.Dimensions

import drawing.DrawScope

import effects.LifecycleRefreshEffect

import graphics.Color
import graphics.ComposeCanvas
import graphics.GenericOutline
import graphics.GraphicsDefaults
import graphics.NativeCanvases
import graphics.Paths
import graphics.RectangleOutline
import graphics.RoundedOutline

import icons.ImageVector

import interaction.MutableInteractionSource

import layer.GraphicsLayer
import layer.RenderNodeLayerImpl

import layout.Arrangements
import layout.Boxes
import layout.PurchaseCallback
import layout.RowPolicies

import lists.DataUsageListContent

import material.ColorSchemeLocals
import material.ContentColorLocals
import material.IconButtonColors
import material.MinimumInteractiveLocals
import material.Ripples
import material.Shapes

import navigation.NavController

import node.ComposeUiNodes

import oh.mypackage.hasnoname.R

import runtime.Applier
import runtime.ComposeScope
import runtime.ComposerImpl
import runtime.DerivedSnapshotState
import runtime.DerivedStateLocals
import runtime.DerivedStateObserver
import runtime.Effects
import runtime.SnapshotMutationPolicy

import scope.ApplicationScope

import semantics.Role

import shape.RoundedCorners

import texts.Messages

import tokens.IconButtonTokens

import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import ui.Modifiers

import unnamed.ComposableDispatchLambda
import unnamed.ComposeHelpers
import unnamed.ContextFactoryLambda

import vector.MutableVector

import viewmodelowner.LocalViewModelStoreOwners

import viewmodels.ViewModels

/**
 * Volatile, so a scope assigned on one thread is seen by readers on other threads.
 */
@Volatile
@JvmField
var applicationScope: ApplicationScope? = null

@JvmField
var iconCache: ImageVector? = null

@JvmField
var secondaryIconCache: ImageVector? = null

/** Returns the thread's derived-state observers, creating the vector on first use. */
fun derivedStateObservers(): MutableVector<DerivedStateObserver?> {
    // One vector per thread, created empty on the first call and stored so later calls on that
    // thread share it.
    val threadLocal = DerivedStateLocals.derivedStateObservers
    var observers = threadLocal.get()
    if (observers == null) {
        observers = MutableVector(arrayOfNulls<DerivedStateObserver>(0))
        threadLocal.set(observers)
    }
    return observers
}

/** Skeleton shown while the data usage screen is still loading. */
fun DataUsageLoadingPlaceholder(composer: ComposeScope, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-135789850)
    // The only parameter is changed, so the body is skipped whenever nothing is forced and the
    // composer is skipping.
    if (changed == 0 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = Modifiers
        val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
        val bottomSpacing = Dimensions.bottomSpacing
        val paddedModifier = androidx.compose.foundation.layout.a_2.u(fillElement, 0.0f, Dimensions.topSpacing, 0.0f, bottomSpacing, 5)
        val spacing = 8f
        val rootModifier = androidx.compose.foundation.layout.a_2.r(paddedModifier, 20f, spacing)
        val horizontalAlignment = Alignments.centerHorizontally
        val topArrangement = Arrangements.top
        val rootPolicy = PurchaseCallback.columnMeasurePolicy(topArrangement, horizontalAlignment, composerImpl, 48)
        val rootHash = composerImpl.compositeKeyHash
        val rootLocals = composerImpl.currentCompositionLocalMap()
        val rootMaterialized = ComposedModifiers.materialize(composerImpl, rootModifier)
        val nodeFactory = ComposeUiNodes.constructor
        val hasApplier = composerImpl.applier is Applier
        // The applier check is computed once; the guard before each later node reuses the result.
        if (!hasApplier) {
            Ui.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
        setNodeProperty(composerImpl, rootPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNodes.setResolvedCompositionLocals
        setNodeProperty(composerImpl, rootLocals, setLocals)
        val setHash = ComposeUiNodes.setCompositeKeyHash
        // The key hash is written only on insert or when the remembered hash differs.
        if (composerImpl.inserting || composerImpl.rememberedValue() != rootHash) {
            ComposeHelpers.updateCompositeKeyHash(rootHash, composerImpl, rootHash, setHash)
        }
        val setModifier = ComposeUiNodes.setModifier
        setNodeProperty(composerImpl, rootMaterialized, setModifier)

        // Header row
        val rowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
        val rowArrangement = Arrangements.spaceBetween
        val verticalAlignment = Alignments.centerVertically
        val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, verticalAlignment, composerImpl, 6)
        val rowHash = composerImpl.compositeKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap()
        val rowMaterialized = ComposedModifiers.materialize(composerImpl, rowModifier)
        if (!hasApplier) {
            Ui.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setNodeProperty(composerImpl, rowPolicy, setMeasurePolicy)
        setNodeProperty(composerImpl, rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            ComposeHelpers.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
        }
        setNodeProperty(composerImpl, rowMaterialized, setModifier)

        // Title lines
        val titlePolicy = PurchaseCallback.columnMeasurePolicy(topArrangement, Alignments.start, composerImpl, 0)
        val titleHash = composerImpl.compositeKeyHash
        val titleLocals = composerImpl.currentCompositionLocalMap()
        val titleMaterialized = ComposedModifiers.materialize(composerImpl, modifier)
        if (!hasApplier) {
            Ui.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setNodeProperty(composerImpl, titlePolicy, setMeasurePolicy)
        setNodeProperty(composerImpl, titleLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != titleHash) {
            ComposeHelpers.updateCompositeKeyHash(titleHash, composerImpl, titleHash, setHash)
        }
        setNodeProperty(composerImpl, titleMaterialized, setModifier)
        val titleLine = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.a_2.s(modifier,
                0.0f, spacing, 1), 160f), 28f)
        val lineCorner = 6f
        Boxes.box(shimmer(androidx.compose.ui.draw.a_2.b(titleLine, RoundedCorners.roundedCornerShape(lineCorner))), composerImpl, 0)
        val subtitleLine = androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.a_2.u(modifier, 0.0f, 2f,
                0.0f, spacing, 5), 120f)
        val mediumSize = 16f
        Boxes.box(shimmer(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.d(subtitleLine, mediumSize), RoundedCorners.roundedCornerShape(lineCorner))),
                composerImpl, 0)
        // Closes the title column. The endGroup calls that follow close the chip row, then the
        // header row, and the last one closes the root. Each startReusableNode needs exactly one
        // endGroup(true) in this nesting order.
        composerImpl.endGroup(true)

        // Chips
        val chipPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composerImpl, 0)
        val chipHash = composerImpl.compositeKeyHash
        val chipLocals = composerImpl.currentCompositionLocalMap()
        val chipMaterialized = ComposedModifiers.materialize(composerImpl, modifier)
        if (!hasApplier) {
            Ui.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setNodeProperty(composerImpl, chipPolicy, setMeasurePolicy)
        setNodeProperty(composerImpl, chipLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != chipHash) {
            ComposeHelpers.updateCompositeKeyHash(chipHash, composerImpl, chipHash, setHash)
        }
        setNodeProperty(composerImpl, chipMaterialized, setModifier)
        val chipModifier = placeholderChipModifier(modifier)
        val chipShape = RoundedCorners.roundedCornerShapePercent(30)
        val noElevation = 0f
        Ui.surface(chipModifier, chipShape, 0L, noElevation, DataUsageComposables.firstChip, composerImpl, 1769472, 28)
        Ui.surface(placeholderChipModifier(modifier), RoundedCorners.roundedCornerShapePercent(30), 0L, noElevation, DataUsageComposables.secondChip, composerImpl, 1769472, 28)
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)

        // Content blocks
        Boxes.box(shimmer(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.s(modifier,
                0.0f, spacing, 1), 1.0f), 240f), RoundedCorners.roundedCornerShape(mediumSize))), composerImpl, 0)
        val fullWidth = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.s(modifier, 0.0f, spacing,
                1), 1.0f)
        val blockHeight = 200f
        Boxes.box(shimmer(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.d(fullWidth, blockHeight), RoundedCorners.roundedCornerShape(mediumSize))),
                composerImpl, 0)
        Boxes.box(shimmer(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.s(modifier,
                0.0f, spacing, 1), 1.0f), blockHeight), RoundedCorners.roundedCornerShape(mediumSize))), composerImpl, 0)
        composerImpl.endGroup(true)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart invokes this placeholder again with the same changed flags.
        restartScope.block = ComposableDispatchLambda(changed, 5)
    }
}

fun derivedStateOf(calculation: () -> Any?): DerivedSnapshotState {
    val nestedLevel = DerivedStateLocals.calculationBlockNestedLevel
    return DerivedSnapshotState(null, calculation)
}

fun DataUsageScreen(
    navController: NavController,
    context: Context?,
    spacing: Float,
    composer: ComposeScope,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(408307737)
    // Defaults bit 2 takes the context from LocalContext, and bit 4 sets the item spacing to 26.
    val screenContext: Context? = if ((defaults and 2) != 0) {
        composerImpl.consume(LocalContext)
    } else {
        context
    }
    var itemSpacing = spacing
    if ((defaults and 4) != 0) {
        itemSpacing = 26f
    }
    val factory = ContextFactoryLambda(screenContext, 4)
    // The view model lookup sits in its own replaceable group. It throws when no store owner is
    // provided, and uses the owner's default extras when it has them, otherwise empty extras.
    composerImpl.startReplaceableGroup(1729797275)
    val owner = LocalViewModelStoreOwners.current(composerImpl)
    if (owner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val dataUsageViewModel: DataUsageViewModel = ViewModels.viewModel(DataUsageViewModel::class, owner, null, factory, extras, composerImpl)
    composerImpl.endGroup(false)
    val lifecycleOwner = composerImpl.consume(LocalLifecycleOwner)
    val usage = dataUsageViewModel.usage.value
    // Ready content takes precedence over load status. Each branch uses its own group key, so
    // switching branches replaces the slots instead of reusing them.
    if (dataUsageViewModel.isContentReady.value) {
        composerImpl.startReplaceGroup(-1563555825)
        val listModifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c, 0.0f, 0.0f,
                0.0f, Dimensions.bottomSpacing, 7)
        val horizontalPadding = Dimensions.horizontalPadding
        Ui.lazyColumn(androidx.compose.foundation.layout.a_2.u(listModifier, horizontalPadding, 8f, horizontalPadding, 0.0f, 8), null, null, false, null, null,
                null, false, DataUsageListContent(usage, itemSpacing, screenContext, dataUsageViewModel, navController, 1), composerImpl, 0, 254)
        composerImpl.endGroup(false)
    } else {
        composerImpl.startReplaceGroup(-1554641868)
        // Ordinal 0 shows the collecting message and 1 the skeleton. Any other value opens an
        // empty group so the group structure stays the same.
        val ordinal = dataUsageViewModel.loadStatus.value.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                composerImpl.startReplaceGroup(-1554334534)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(-1554395387)
                DataUsageLoadingPlaceholder(composerImpl, 0)
                composerImpl.endGroup(false)
            }
        } else {
            composerImpl.startReplaceGroup(-1554552309)
            Messages.centeredMessage(R.string.collecting_information_for_you, composerImpl, 0, 0)
            composerImpl.endGroup(false)
        }
        composerImpl.endGroup(false)
    }
    // The effect is keyed on lifecycleOwner, so a new owner disposes the old registration and
    // registers again.
    Effects.disposableEffect(lifecycleOwner, LifecycleRefreshEffect(lifecycleOwner, screenContext, dataUsageViewModel), composerImpl)
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The defaults bits are passed unchanged, so a restart resolves context and spacing again
        // when they were defaulted.
        restartScope.block = DataUsageScreenRestart(navController, screenContext, itemSpacing, changed, defaults, 0)
    }
}

/**
 * The policy is handed straight to the state, while derivedStateOf passes null.
 */
fun derivedStateOfWithPolicy(policy: SnapshotMutationPolicy?, calculation: () -> Any?): DerivedSnapshotState {
    val nestedLevel = DerivedStateLocals.calculationBlockNestedLevel
    return DerivedSnapshotState(policy, calculation)
}

fun IconButton(
    onClick: (() -> Unit)?,
    modifier: Modifier?,
    enabled: Boolean,
    colors: IconButtonColors?,
    interactionSource: MutableInteractionSource?,
    content: ((ComposeScope, Int) -> Unit)?,
    composer: ComposeScope,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1142896114)
    // Bit mask of which arguments changed since the last composition
    var dirty: Int
    // A missing argument gets both bits of its slot (6, 0x30, 0x180, ...), which the skip test
    // reads as unchanged, so a defaulted argument never by itself forces recomposition.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierMissing = defaults and 2
    var currentModifier = modifier
    if (modifierMissing != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
    }
    val enabledMissing = defaults and 4
    var isEnabled = enabled
    if (enabledMissing != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(enabled)) 256 else 128
    }
    var currentColors = colors
    // Colors has no missing shortcut. With defaults bit 8 set, the slot is recorded as unchanged
    // (1024) without comparing the passed value.
    if ((changed and 0xc00) == 0) {
        val colorsFlag = if ((defaults and 8) == 0) {
            if (composerImpl.changed(colors)) 2048 else 1024
        } else {
            1024
        }
        dirty = dirty or colorsFlag
    }
    val interactionMissing = defaults and 0x10
    var currentInteraction = interactionSource
    if (interactionMissing != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.changed(interactionSource)) 16384 else 8192
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(content)) 131072 else 65536
    }
    // Each argument owns a slot in dirty: onClick bits 1–2 (bit 0 is the force flag), modifier
    // 4–5, enabled 7–8, colors 10–11, interactionSource 13–14, content 16–17. In each slot the
    // lower bit means unchanged and the upper bit means changed. Masking with 0x12493 and
    // comparing to 0x12492 passes only when bit 0 is clear and every slot has its unchanged bit,
    // so only then may the body be skipped.
    if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // Bit 0 of changed with valid defaults means the previous pass's defaults still hold. The
        // defaults group is then skipped and the arguments are used as passed.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierMissing != 0) {
                currentModifier = Modifiers
            }
            if (enabledMissing != 0) {
                isEnabled = true
            }
            if ((defaults and 8) != 0) {
                composerImpl.startReplaceGroup(-1519621781)
                val contentColor = composerImpl.consume(ContentColorLocals.localContentColor).value
                val colorScheme = composerImpl.consume(ColorSchemeLocals.localColorScheme)
                // Default colors are built once and cached on the color scheme. When the local
                // content color differs from the cached one, a fresh instance is built and the
                // cache is left as it was. Example: an opaque content color gives a disabled
                // content color at alpha 0.38.
                var defaultColors = colorScheme.defaultIconButtonColorsCached
                if (defaultColors == null) {
                    val transparent = Color.transparent
                    defaultColors = IconButtonColors(transparent, contentColor, transparent, Color.withAlpha(contentColor, 0.38f))
                    colorScheme.defaultIconButtonColorsCached = defaultColors
                }
                currentColors = defaultColors
                val cachedContentColor = defaultColors.contentColor
                if (Color.colorsEqual(cachedContentColor, contentColor)) {
                    composerImpl.endGroup(false)
                } else {
                    val disabledContentColor = Color.withAlpha(contentColor, 0.38f)
                    val containerColor = defaultColors.containerColor
                    val disabledContainerColor = defaultColors.disabledContainerColor
                    // 16 is the unspecified color value
                    val resolvedContentColor = if (contentColor != 16L) contentColor else cachedContentColor
                    val resolvedDisabledColor = if (disabledContentColor != 16L) disabledContentColor else defaultColors.disabledContentColor
                    currentColors = IconButtonColors(containerColor, resolvedContentColor, disabledContainerColor, resolvedDisabledColor)
                    composerImpl.endGroup(false)
                }
                // Clears the colors slot (bits 10–12) because the value now comes from the color
                // scheme, not from the caller.
                dirty = dirty and 0x1c00.inv()
            }
            if (interactionMissing != 0) {
                currentInteraction = null
            }
        }
        composerImpl.endDefaults()
        val minimumSizeLocal = MinimumInteractiveLocals.local
        val sizedModifier = currentModifier!!.then(MinimumInteractiveModifier)
        val stateLayerSize = IconButtonTokens.stateLayerSize
        // The ripple radius is half the state layer size, so a 40 state layer gets a radius of 20.
        val buttonModifier = androidx.compose.foundation.a_2.i(androidx.compose.foundation.a_2.e(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.k(sizedModifier,
                stateLayerSize), Shapes.fromToken(5, composerImpl)), if (isEnabled) currentColors!!.containerColor else currentColors!!.disabledContainerColor, GraphicsDefaults.rectangleShape), currentInteraction, Ripples.ripple(stateLayerSize / 2, composerImpl, 54, 4), isEnabled,
                Role(0), onClick, 8)
        val boxPolicy = Boxes.boxMeasurePolicy(Alignments.center, false)
        val boxHash = composerImpl.compositeKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap()
        val boxMaterialized = ComposedModifiers.materialize(composerImpl, buttonModifier)
        val nodeFactory = ComposeUiNodes.constructor
        if (composerImpl.applier !is Applier) {
            Ui.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setNodeProperty(composerImpl, boxPolicy, ComposeUiNodes.setMeasurePolicy)
        setNodeProperty(composerImpl, boxLocals, ComposeUiNodes.setResolvedCompositionLocals)
        val setHash = ComposeUiNodes.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
            ComposeHelpers.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setHash)
        }
        setNodeProperty(composerImpl, boxMaterialized, ComposeUiNodes.setModifier)
        val iconColor = if (isEnabled) currentColors!!.contentColor else currentColors!!.disabledContentColor
        // Shifts content's slot (bits 16–18) down to bits 4–6 for the provider call. For example,
        // content marked changed (0x20000) arrives as 0x20.
        kotlin.jvm.internal.l_2.c(ContentColorLocals.localContentColor.provides(Color(iconColor)), content, composerImpl, ((dirty shr 12) and 0x70) or 8)
        composerImpl.endGroup(true)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart gets the resolved values but the original changed and defaults, so missing
        // arguments are resolved again on restart.
        restartScope.block = IconButtonRestart(onClick, currentModifier, isEnabled, currentColors, currentInteraction, content, changed, defaults)
    }
}

/** Draws [layer] into the canvas of [drawScope] and registers it with the parent layer. */
fun drawLayer(drawScope: DrawScope, layer: GraphicsLayer) {
    val canvas = drawScope.drawContext().canvas()
    val parentLayer = drawScope.drawContext().graphicsLayer
    if (!layer.isReleased) {
        val impl = layer.impl
        val renderNodeImpl = impl as RenderNodeLayerImpl
        // Records only when the render node has no display list yet; otherwise the existing list
        // is drawn.
        if (!renderNodeImpl.renderNode.hasDisplayList()) {
            try {
                layer.record()
            } catch (e: Throwable) {
            }
        }
        layer.configureOutlineAndClip()
        // Z is enabled only for positive elevation and disabled after drawing.
        val drawShadow = renderNodeImpl.shadowElevation > 0.0f
        if (drawShadow) {
            canvas.enableZ()
        }
        val nativeCanvas = NativeCanvases.nativeCanvas(canvas)
        val softwareRendered = !nativeCanvas.isHardwareAccelerated
        if (softwareRendered) {
            nativeCanvas.save()
            val topLeft = layer.topLeft
            // topLeft and size are packed as in packInts, with x or width in the high 32 bits and
            // y or height in the low 32. Example: a topLeft of packInts(10, 20) and a size of
            // packInts(100, 50) give bounds 10,20 to 110,70.
            val left = (topLeft shr 32).toInt().toFloat()
            val top = (topLeft and 0xffffffffL).toInt().toFloat()
            val size = layer.size
            val right = left + (size shr 32).toInt()
            val bottom = top + (size and 0xffffffffL).toInt()
            val alpha = renderNodeImpl.alpha
            val blendMode = renderNodeImpl.blendMode
            // A plain save is enough when alpha is 1, the blend mode is 3 and the compositing
            // strategy is not 1. Otherwise an offscreen layer carries the alpha and blend mode for
            // the whole content.
            if (!(alpha < 1.0f) && GraphicsDefaults.isBlendMode(blendMode, 3) && !Ui.isCompositingStrategy(renderNodeImpl.compositingStrategy, 1)) {
                nativeCanvas.save()
            } else {
                // The paint is kept on the layer across draws, so every field it uses is set again
                // on each draw.
                var paint = layer.softwareLayerPaint
                if (paint == null) {
                    paint = androidx.compose.ui.graphics.a_2.i()
                    layer.softwareLayerPaint = paint
                }
                paint.setAlpha(alpha)
                paint.setBlendMode(blendMode)
                paint.setColorFilter(null)
                nativeCanvas.saveLayer(left, top, right, bottom, paint.nativePaint)
            }
            nativeCanvas.translate(left, top)
            // The matrix is allocated once per impl and refilled from the render node on every
            // draw.
            var matrix = renderNodeImpl.matrix
            if (matrix == null) {
                matrix = Matrix()
                renderNodeImpl.matrix = matrix
            }
            renderNodeImpl.renderNode.getMatrix(matrix)
            nativeCanvas.concat(matrix)
        }
        // On a software canvas the render node's own clip flag is applied here as well, alongside
        // the layer's clip.
        val clipOutline = layer.clip || (softwareRendered && renderNodeImpl.clip)
        if (clipOutline) {
            canvas.save()
            val outline = layer.outline()
            if (outline is RectangleOutline) {
                ComposeCanvas.clipRect(canvas, outline.bounds())
            } else if (outline is RoundedOutline) {
                var path = layer.outlinePath
                if (path != null) {
                    // Rewinds the cached path instead of allocating a new one per draw.
                    path.internalPath.rewind()
                } else {
                    path = androidx.compose.ui.graphics.a_2.j()
                    layer.outlinePath = path
                }
                Paths.addRoundRect(path, outline.roundRect)
                canvas.clipPath(path, 1)
            } else if (outline is GenericOutline) {
                canvas.clipPath(outline.path, 1)
            }
        }
        // The parent's tracker holds children as nothing, a single dependency, or a set once a
        // second child arrives. The single field avoids allocating a set for one child. Adding
        // outside a tracking pass throws.
        if (parentLayer != null) {
            val tracker = parentLayer.childDependenciesTracker
            if (!tracker.trackingInProgress) {
                throw IllegalArgumentException("Only add dependencies during a tracking")
            }
            val dependencies = tracker.dependenciesSet
            if (dependencies != null) {
                dependencies.add(layer)
            } else if (tracker.dependency != null) {
                val defaultCapacity = ScatterSets.defaultCapacity
                val newDependencies = MutableScatterSet<GraphicsLayer>()
                val previous = tracker.dependency
                // On promotion the lone dependency moves into the new set and the field is
                // cleared, so no layer is held in both places.
                newDependencies.add(previous!!)
                newDependencies.add(layer)
                tracker.dependenciesSet = newDependencies
                tracker.dependency = null
            } else {
                tracker.dependency = layer
            }
            // The old dependencies are the previous pass's children. Finding this layer there
            // means its usage was already counted, so only a layer not seen last pass raises
            // parentLayerUsages.
            val oldDependencies = tracker.oldDependenciesSet
            if (oldDependencies != null) {
                if (!oldDependencies.remove(layer)) {
                    layer.parentLayerUsages++
                }
            } else if (tracker.oldDependency === layer) {
                tracker.oldDependency = null
            } else {
                layer.parentLayerUsages++
            }
        }
        // Teardown runs in reverse order of setup: clip restore, then Z, then the software save.
        NativeCanvases.nativeCanvas(canvas).drawRenderNode(renderNodeImpl.renderNode)
        if (clipOutline) {
            canvas.restore()
        }
        if (drawShadow) {
            canvas.disableZ()
        }
        if (softwareRendered) {
            nativeCanvas.restore()
        }
    }
}

/** Packs [first] into the high and [second] into the low 32 bits. */
fun packInts(first: Int, second: Int): Long {
    // The low half is masked so a negative second does not sign-extend over first. Example:
    // packInts(1, -1) = 0x00000001FFFFFFFF; without the mask the result would be -1.
    return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
}

fun intEquals(first: Int, second: Int): Boolean {
    return first == second
}
