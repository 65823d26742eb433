package app.compose2

import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.util.Xml
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import app.resources.ShimmerTypography
import app.util.AppUtils
import app.util.AppPreferences
import animation.transition.TextUtils2
import java.lang.ref.WeakReference
import oh.mypackage.hasnoname.R
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import bj.h1
import app.ui.content.z_2
import app.util.renderToggleSwitch
import app.resources.AppDimens
import k0.e1_2
import kotlin.coroutines.coroutineContext
import l1.r_2
import app.probe.ValuePickerSheet
import o0.q0
import app.compose.internal.p2_2
import app.dataplan2.ZenvoZaAppsViewModel
import app.plan.State
import y0.n1_2
import y0.o_2
import y0.s_2
import y0.v3_2
import z.f1_2
import android.content.Context
import android.graphics.Matrix
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.ui.platform.LocalLifecycleOwner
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
import graphics.ComposeCanvas
import graphics.GenericOutline
import graphics.GraphicsDefaults
import graphics.NativeCanvases
import graphics.Paths
import graphics.RectangleOutline
import graphics.RoundedOutline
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
import runtime.Applier
import runtime.ComposeScope
import runtime.ComposerImpl
import runtime.DerivedSnapshotState
import runtime.DerivedStateLocals
import runtime.DerivedStateObserver
import runtime.Effects
import scope.ApplicationScope
import semantics.Role
import shape.RoundedCorners
import texts.Messages
import tokens.IconButtonTokens
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifiers
import unnamed.ComposableDispatchLambda
import unnamed.ComposeHelpers
import unnamed.ContextFactoryLambda
import vector.MutableVector
import viewmodelowner.LocalViewModelStoreOwners
import viewmodels.ViewModels
import android.graphics.Rect
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import dates.Date
import dates.DateRange
import defaults.PickerBorderColor
import defaults.PickerBorderWidth
import defaults.PickerButtonShape
import defaults.PickerElevation
import defaults.PickerItemStyle
import defaults.PickerRowHeight
import defaults.PickerSelectedItemStyle
import defaults.PickerSelectionColor
import defaults.PickerShape
import defaults.PickerTitleColor
import defaults.PickerTitleSize
import defaults.PickerTitleStyle
import menu.MenuViewModel
import styles.DatePickerStyle
import theme.Alizarin
import theme.BACKGROUND
import theme.ContentPadding
import theme.PaddingLarge
import theme.PaddingMedium
import theme.PrimaryDark
import theme.dividerColor
import theme.textStyleHeading3
import theme.textStyleTitle
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.sp
import androidx.navigation.navOptions
import app.dataplan.HomeScaffoldContent
import ads.NativeAd
import ads.NativeAdSize
import common.OffsetTarget
import components.AppCard
import events.ResponseData
import footer.FooterText
import model.ListItem
import onboarding.OnBoardingScreen
import premium.PremiumState
import theme.Dimens
import okio.Buffer
import java.io.EOFException

@Composable
fun loadVectorPainter(resId: Int): Painter {
    val context = LocalContext.current
    // Read so that configuration changes recompose this painter
    LocalConfiguration.current
    val resources = context.resources
    val resourceIdCache = LocalResourceIdCache.current

    // The check and the insert are under one lock so two compositions cannot both resolve the same
    // id. An entry is stored once per resId and is not re-resolved here afterwards.
    val typedValue = synchronized(resourceIdCache) {
        resourceIdCache.entries[resId] ?: TypedValue().also {
            resources.getValue(resId, it, true)
            resourceIdCache.entries[resId] = it
        }
    }

    // Any resolved file name not ending in ".xml" takes the bitmap branch, including a null
    // string.
    return if (typedValue.string?.endsWith(".xml") != true) {
        val theme = context.theme
        // Decoding reruns only when the theme, file name or id changes. A drawable that is not a
        // BitmapDrawable fails the cast, and that failure surfaces as ResourceLoadException.
        val drawable = remember(theme, typedValue.string, resId) {
            try {
                (resources.getDrawable(resId, null) as BitmapDrawable).bitmap.asImageBitmap()
            } catch (e: Exception) {
                throw ResourceLoadException("Error attempting to load resource: ${typedValue.string}", e)
            }
        }

        BitmapPainter(
            image = drawable,
            srcSize = packInts(
                drawable.width,
                drawable.height
            )
        )
    } else {
        val theme = context.theme
        // The key combines id and theme, so one vector used under two themes is parsed and cached
        // twice. The cache holds only a weak reference, so an entry can be collected and parsed
        // again later.
        val cacheKey = VectorKey(resId, theme)
        val vectorCache = LocalImageVectorCache.current
        val vectorHolder = vectorCache.entries[cacheKey]?.get() ?: run {
            val parser = resources.getXml(resId)
            var type: Int
            // This skips prolog and whitespace events up to the first start tag. An empty document
            // stops at END_DOCUMENT and is rejected just below.
            while (parser.next().also { type = it } != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                /* Empty loop to skip to the first tag */
            }
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            // Only a vector root is accepted; any other XML drawable root throws here.
            if (parser.name != "vector") {
                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
            }
            val atts = Xml.asAttributeSet(parser)
            val parserState = VectorParserState(parser)
            val a = AppUtils.obtainStyledAttributes(resources, theme, atts, VectorAttrs.root)
            var viewportWidth = 0f
            var viewportHeight = 0f

            parserState.apply(a.changingConfigurations)

            // The flag is read only when the attribute is written in the XML; otherwise it stays
            // false.
            val autoMirrored = if (AppUtils.hasAndroidAttribute(parser, "autoMirrored")) {
                a.getBoolean(5, false)
            } else {
                false
            }

            parserState.apply(a.changingConfigurations)

            // Both viewport values default to 0, so a missing attribute fails the check below.
            viewportWidth = parserState.readFloat(a, "viewportWidth", 7, viewportWidth)
            viewportHeight = parserState.readFloat(a, "viewportHeight", 8, viewportHeight)

            // Zero or negative is rejected. When both values are bad, only the width error is
            // reported.
            if (viewportWidth <= 0) {
                throw XmlPullParserException("${a.positionDescription}<VectorGraphic> tag requires viewportWidth > 0")
            } else if (viewportHeight <= 0) {
                throw XmlPullParserException("${a.positionDescription}<VectorGraphic> tag requires viewportHeight > 0")
            }

            // f1 and f2 are pixel dimensions that default to 0. They become the default width and
            // height in dp below, e.g. 48px at density 2.0 gives 24dp.
            val f1 = a.getDimension(3, 0f)
            parserState.apply(a.changingConfigurations)
            val f2 = a.getDimension(2, 0f)
            parserState.apply(a.changingConfigurations)

            // A theme attribute reference is not resolved here and yields Unspecified, which means
            // no tint. For a color state list only the default color is kept, and a null list also
            // yields Unspecified.
            val tint = if (a.hasValue(1)) {
                val tv = TypedValue()
                a.getValue(1, tv)
                val isAttributeReference = tv.type == TypedValue.TYPE_ATTRIBUTE
                if (isAttributeReference) {
                    Color.Companion.Unspecified
                } else {
                    AppUtils.loadColorStateList(a, parser, theme).let {
                        parserState.apply(a.changingConfigurations)
                        it?.defaultColor?.let { color -> Color(color) } ?: Color.Companion.Unspecified
                    }
                }
            } else {
                Color.Companion.Unspecified
            }

            val blendOrdinal: Int = a.getInt(6, -1)
            parserState.apply(a.changingConfigurations)

            // Unset (-1) and any PorterDuff ordinal not listed here both fall back to SrcIn.
            val tintMode = when (blendOrdinal) {
                -1 -> BlendMode.SrcIn
                PorterDuff.Mode.ADD.ordinal -> BlendMode.Plus
                PorterDuff.Mode.MULTIPLY.ordinal -> BlendMode.Modulate
                PorterDuff.Mode.SCREEN.ordinal -> BlendMode.Screen
                PorterDuff.Mode.SRC_ATOP.ordinal -> BlendMode.SrcAtop
                PorterDuff.Mode.SRC_IN.ordinal -> BlendMode.SrcIn
                PorterDuff.Mode.SRC_OVER.ordinal -> BlendMode.SrcOver
                else -> {
                    BlendMode.SrcIn
                }
            }

            val viewportWDp = f1 / resources.displayMetrics.density
            val viewportHDp = f2 / resources.displayMetrics.density

            // This must come after the last read from a, including the positionDescription used in
            // the errors above.
            a.recycle()

            val builder = ImageVector.Builder(
                defaultWidth = viewportWDp.dp,
                defaultHeight = viewportHDp.dp,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
                tintColor = tint,
                tintBlendMode = tintMode,
                autoMirror = autoMirrored,
            )


            // Clip-path groups opened since the last group end; they are closed together with it
            var skipTagNestCount = 0;

            // The loop starts on the root vector start tag, which no branch handles. It advances
            // one event per pass at the bottom. Since the root end tag sits at depth 1, the loop
            // runs until END_DOCUMENT.
            while (parser.eventType != XmlPullParser.END_DOCUMENT &&
                (parser.depth >= 1 || parser.eventType != XmlPullParser.END_TAG)
            ) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        when (parser.name) {
                            "group" -> {
                                // atts wraps the live parser, so at this point it yields the
                                // attributes of the tag being visited, not those of the root.
                                val groupAttrs = AppUtils.obtainStyledAttributes(resources, theme, atts, VectorAttrs.group)
                                parserState.apply(groupAttrs.changingConfigurations)

                                val rotation =
                                    parserState.readFloat(groupAttrs, "rotation", 5, 0f)
                                // The pivots are read by index only and default to 0.
                                val pivotX = groupAttrs.getFloat(1, 0f)
                                parserState.apply(groupAttrs.changingConfigurations)
                                val pivotY = groupAttrs.getFloat(2, 0f)
                                parserState.apply(groupAttrs.changingConfigurations)

                                // A scale of 1 and a translation of 0 leave the group
                                // untransformed when these attributes are absent.
                                val scaleX =
                                    parserState.readFloat(groupAttrs, "scaleX", 3, 1f)
                                val scaleY =
                                    parserState.readFloat(groupAttrs, "scaleY", 4, 1f)

                                val translateX = parserState.readFloat(
                                    groupAttrs,
                                    "translateX",
                                    6,
                                    0f,
                                )

                                val translateY = parserState.readFloat(
                                    groupAttrs,
                                    "translateY",
                                    7,
                                    0f,
                                )

                                var groupName = groupAttrs.getString(0)
                                parserState.apply(groupAttrs.changingConfigurations)

                                // addGroup and addPath take a non-null name, so a missing name
                                // becomes "".
                                if(groupName == null) groupName = ""

                                // Empty list per default
                                val nodes = emptyList<PathNode>()

                                groupAttrs.recycle()

                                builder.addGroup(
                                    name = groupName,
                                    rotate = rotation,
                                    pivotX = pivotX,
                                    pivotY = pivotY,
                                    scaleX = scaleX,
                                    scaleY = scaleY,
                                    translationX = translateX,
                                    translationY = translateY,
                                    clipPathData = nodes,
                                )
                            }

                            "path" -> {
                                val pathAttrs = AppUtils.obtainStyledAttributes(resources, theme, atts, VectorAttrs.path)
                                parserState.apply(pathAttrs.changingConfigurations)

                                // Presence is checked on the raw XML tag. A path without pathData
                                // throws below, while one whose value reads back null gets an
                                // empty node list.
                                val keyPathData = AppUtils.hasAndroidAttribute(parser, "pathData")

                                if (keyPathData) {
                                    var pathName = pathAttrs.getString(0)
                                    parserState.apply(pathAttrs.changingConfigurations)

                                    if(pathName == null) pathName = ""

                                    var pathData = pathAttrs.getString(2)
                                    parserState.apply(pathAttrs.changingConfigurations)

                                    val nodes = pathData?.let {
                                        TextUtils2.parsePathData(parserState.pathParser, it)
                                    } ?: emptyList()

                                    // The complex color may be a solid color or a gradient;
                                    // toBrush turns either into the Brush passed to addPath.
                                    val fillBrush = AppUtils.getComplexColor(
                                        pathAttrs, parserState.parser, theme, "fillColor", 1
                                    )
                                    parserState.apply(pathAttrs.changingConfigurations)

                                    val fillAlpha = parserState.readFloat(
                                        pathAttrs,
                                        "fillAlpha",
                                        12,
                                        1f
                                    )

                                    // Cap indices 0, 1 and 2 map to Butt, Round and Square. A
                                    // missing attribute or any other value gives Butt.
                                    val strokeLineCapIndex = when(AppUtils.hasAndroidAttribute(parserState.parser, "strokeLineCap")) {
                                        true -> pathAttrs.getInt(8, -1)
                                        else -> -1
                                    }
                                    parserState.apply(pathAttrs.changingConfigurations)

                                    val strokeLineCap = when (strokeLineCapIndex) {
                                        0 -> StrokeCap.Butt
                                        1 -> StrokeCap.Round
                                        2 -> StrokeCap.Square
                                        else -> StrokeCap.Butt
                                    }

                                    // Join index 0 gives Miter and 1 gives Round. A missing
                                    // attribute or any other value, -1 included, gives Bevel.
                                    val strokeLineJoinIndex = when(AppUtils.hasAndroidAttribute(parserState.parser, "strokeLineJoin")) {
                                        true -> pathAttrs.getInt(9, -1)
                                        else -> -1
                                    }
                                    parserState.apply(pathAttrs.changingConfigurations)

                                    val strokeLineJoin = when (strokeLineJoinIndex) {
                                        0 -> StrokeJoin.Companion.Miter
                                        1 -> StrokeJoin.Companion.Round
                                        else -> StrokeJoin.Companion.Bevel
                                    }

                                    // The defaults draw the whole path plainly: miter, width and
                                    // both alphas are 1, trim start and offset are 0, and trim end
                                    // is 1.
                                    val strokeMiter = parserState.readFloat(
                                        pathAttrs,
                                        "strokeMiterLimit",
                                        10,
                                        1f
                                    )

                                    val strokeBrush = AppUtils.getComplexColor(
                                        pathAttrs, parserState.parser, theme, "strokeColor", 3
                                    )
                                    parserState.apply(pathAttrs.changingConfigurations)

                                    val strokeAlpha = parserState.readFloat(
                                        pathAttrs,
                                        "strokeAlpha",
                                        11,
                                        1f
                                    )
                                    val strokeWidth =
                                        parserState.readFloat(pathAttrs, "strokeWidth", 4, 1f)

                                    val trimPathEnd =
                                        parserState.readFloat(pathAttrs, "trimPathEnd", 6, 1f)

                                    val trimPathOffset =
                                        parserState.readFloat(pathAttrs, "trimPathOffset", 7, 0f)

                                    val trimPathStart =
                                        parserState.readFloat(pathAttrs, "trimPathStart", 5, 0f)

                                    // 0, or a missing attribute, gives NonZero; every other value
                                    // gives EvenOdd.
                                    val pathFillType = when(AppUtils.hasAndroidAttribute(parserState.parser, "fillType")) {
                                        true -> pathAttrs.getInt(13, 0)
                                        else -> 0
                                    }
                                    parserState.apply(pathAttrs.changingConfigurations)

                                    pathAttrs.recycle()

                                    builder.addPath(
                                        name = pathName,
                                        pathData = nodes,
                                        pathFillType = when (pathFillType) {
                                            0 -> PathFillType.NonZero
                                            else -> PathFillType.EvenOdd
                                        },
                                        fill = VectorAttrs.toBrush(fillBrush),
                                        fillAlpha = fillAlpha,
                                        stroke = VectorAttrs.toBrush(strokeBrush),
                                        strokeAlpha = strokeAlpha,
                                        strokeLineWidth = strokeWidth,
                                        strokeLineCap = strokeLineCap,
                                        strokeLineJoin = strokeLineJoin,
                                        strokeLineMiter = strokeMiter,
                                        trimPathStart = trimPathStart,
                                        trimPathEnd = trimPathEnd,
                                        trimPathOffset = trimPathOffset,
                                    )
                                } else {
                                    throw IllegalArgumentException("No path data available")
                                }
                            }

                            "clip-path" -> {
                                val clipPathAttrs = AppUtils.obtainStyledAttributes(resources, theme, atts, VectorAttrs.clipPath)
                                parserState.apply(clipPathAttrs.changingConfigurations)

                                var clipPathName = clipPathAttrs.getString(0)
                                parserState.apply(clipPathAttrs.changingConfigurations)

                                if(clipPathName == null) clipPathName = ""

                                var pathData = clipPathAttrs.getString(1)
                                parserState.apply(clipPathAttrs.changingConfigurations)

                                val nodes = pathData?.let {
                                    TextUtils2.parsePathData(parserState.pathParser, it)
                                } ?: emptyList()

                                clipPathAttrs.recycle()

                                // A clip-path opens a group holding only the clip, and the
                                // elements after it are built inside that group, so the clip
                                // applies to them. The counter makes the next group end close it.
                                builder.addGroup(name = clipPathName, clipPathData = nodes)
                                skipTagNestCount += 1
                            }
                        }
                    }

                    // Each group end calls clearGroup once for the group itself and once for every
                    // clip-path group opened since the previous group end. For a group holding two
                    // clip-paths that is 3 calls. The counter then restarts at 0.
                    XmlPullParser.END_TAG -> {
                        when(parser.name) {
                            "group" -> {
                                // Close this group and every clip-path group opened inside it
                                skipTagNestCount += 1
                                repeat(skipTagNestCount) {
                                    builder.clearGroup()
                                }
                                skipTagNestCount = 0
                            }
                        }
                    }
                }
                parser.next()
            }

            VectorHolder(
                image = builder.build(),
                configChanges = typedValue.changingConfigurations,
            ).also {
                // The cache keeps the holder only weakly; the caller's reference is what keeps it
                // alive.
                vectorCache.entries[cacheKey] = WeakReference(it)
            }
        }

        rememberLayerState(image = vectorHolder.image)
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

suspend fun executeInScope(scope: d2.c0_2, content: uk.e_2) {
    val context = coroutineContext
    val block = f1_2(null, context, content)
    (scope as d2.r0).O0(block)
}

fun IconButton(
    onClick: (() -> Unit)?,
    modifier: Modifier?,
    enabled: Boolean,
    colors: IconButtonColors?,
    interactionSource: interaction.MutableInteractionSource?,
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
                    val transparent = graphics.Color.transparent
                    defaultColors = IconButtonColors(transparent, contentColor, transparent, graphics.Color.withAlpha(contentColor, 0.38f))
                    colorScheme.defaultIconButtonColorsCached = defaultColors
                }
                currentColors = defaultColors
                val cachedContentColor = defaultColors.contentColor
                if (graphics.Color.colorsEqual(cachedContentColor, contentColor)) {
                    composerImpl.endGroup(false)
                } else {
                    val disabledContentColor = graphics.Color.withAlpha(contentColor, 0.38f)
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
        kotlin.jvm.internal.l_2.c(ContentColorLocals.localContentColor.provides(graphics.Color(iconColor)), content, composerImpl, ((dirty shr 12) and 0x70) or 8)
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

fun derivedStateOf(calculation: () -> Any?): DerivedSnapshotState {
    val nestedLevel = DerivedStateLocals.calculationBlockNestedLevel
    return DerivedSnapshotState(null, calculation)
}

/**
 * The policy is handed straight to the state, while derivedStateOf passes null.
 */
fun derivedStateOfWithPolicy(policy: runtime.SnapshotMutationPolicy?, calculation: () -> Any?): DerivedSnapshotState {
    val nestedLevel = DerivedStateLocals.calculationBlockNestedLevel
    return DerivedSnapshotState(policy, calculation)
}
