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

@Volatile
var sharedScope: ApplicationScope? = null

var cachedImageVector: ImageVector? = null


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

@Composable
fun drawRowWithIcon(iconRes: Int, titleRes: Int, subTitleRes: Int, shouldDrawArrow: Boolean, callback: () -> Unit) {
    // clickable comes before padding, so the 12dp vertical padding is part of the touch area.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = { callback() })
        .padding(horizontal = 0.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = loadVectorPainter(iconRes),
            contentDescription = null,
            tint = AppColors.rowIconTint
        )

        // weight(1f) takes the width left over after both icons, keeping the trailing icon at the
        // end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(titleRes),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.body2,
            )

            Text(
                stringResource(subTitleRes),
                modifier = Modifier.fillMaxWidth(),
                style = ShimmerTypography.smallLabelStyle(MaterialTheme.typography),
            )
        }

        // Without the arrow, a badge is shown. Its ImageVector is built on the first composition
        // that finds the preference null, and later rows reuse the stored instance.
        if (shouldDrawArrow) {
            Icon(
                painter = loadVectorPainter(R.drawable.icon_right_arrow),
                contentDescription = null
            )
        } else {
            Icon(
                imageVector = AppPreferences.workspacePremiumIcon
                    ?: ImageVector.Builder(
                        name = "Filled.WorkspacePremium", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                        viewportWidth = 24.0f, viewportHeight = 24.0f
                    ).apply {
                        // Coordinates are in the 24 by 24 viewport. The black fill is replaced by
                        // the Icon tint when drawn.
                        addPath(
                            pathData = PathBuilder().apply {
                                moveTo(9.68f, 13.69f)
                                lineTo(12.0f, 11.93f)
                                lineToRelative(2.31f, 1.76f)
                                lineToRelative(-0.88f, -2.85f)
                                lineTo(15.75f, 9.0f)
                                horizontalLineToRelative(-2.84f)
                                lineTo(12.0f, 6.19f)
                                lineTo(11.09f, 9.0f)
                                horizontalLineTo(8.25f)
                                lineToRelative(2.31f, 1.84f)
                                lineTo(9.68f, 13.69f)
                                close()
                                moveTo(20.0f, 10.0f)
                                curveToRelative(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f)
                                reflectiveCurveToRelative(-8.0f, 3.58f, -8.0f, 8.0f)
                                curveToRelative(0.0f, 2.03f, 0.76f, 3.87f, 2.0f, 5.28f)
                                verticalLineTo(23.0f)
                                lineToRelative(6.0f, -2.0f)
                                lineToRelative(6.0f, 2.0f)
                                verticalLineToRelative(-7.72f)
                                curveTo(19.24f, 13.87f, 20.0f, 12.03f, 20.0f, 10.0f)
                                close()
                                moveTo(12.0f, 4.0f)
                                curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                                reflectiveCurveToRelative(-2.69f, 6.0f, -6.0f, 6.0f)
                                reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f)
                                reflectiveCurveTo(8.69f, 4.0f, 12.0f, 4.0f)
                                close()
                            }.nodes, fill = SolidColor(Color.Black)
                        )
                    }.build().also {
                        AppPreferences.workspacePremiumIcon = it
                    },
                contentDescription = null,
                tint = AppColors.premiumIconTint
            )
        }
    }
}

/**
 * The match is exact and case-sensitive, so "get", an empty string and every other method name
 * return true.
 */
fun isUnsafeMethod(method: String): Boolean {
    return when(method) {
        "GET", "HEAD" -> false
        else -> true
    }
}
