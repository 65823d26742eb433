package painting

import androidx.compose.ui.graphics.painter.Painter

/**
 * Compose UI's Painter as lowered Java code calls it, with its intrinsic size under the name the
 * decompiled getter has (packed). The build marks the real Painter as implementing this interface
 * (build/ComposeBridges.java), so a painter casts to it.
 */
interface PainterBase {
    @Suppress("FunctionName")
    fun getIntrinsicSize_NH_jbRc(): Long = (this as Painter).intrinsicSize.packedValue
}
