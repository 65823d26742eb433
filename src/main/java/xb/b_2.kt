@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xb

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.customview.poolingcontainer.removePoolingContainerListener
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextRange
import app.resources.AppColors
import kotlinx.serialization.json.Json
import oh.mypackage.hasnoname.R
import runtime.runComposable

/** R8's holder of app composables and kotlinx.serialization's `Json {}` builder; only the members the code calls. */
object b_2 {

    /** buildSerialDescriptor(serialName, kind, typeParameters, builder) */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic
    fun E(
        serialName: String, kind: kotlinx.serialization.descriptors.SerialKind,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
        builder: (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Any?,
    ): kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
    /** The arrow at the end of a row that opens another screen. */
    @JvmStatic
    fun x(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Icon(painterResource(R.drawable.icon_arrow_right), null, tint = AppColors.iconTint)
    }

    /** ConstraintSetParser.populateState: the constraint scope's container [root] parsed into [state] with [variables]. */
    @JvmStatic
    fun b1(root: Any?, state: k3.x_2, variables: androidx.constraintlayout.core.state.ConstraintSetParser.LayoutVariables) =
        androidx.constraintlayout.core.state.ConstraintSetParser.populateState(
            root as androidx.constraintlayout.core.parser.CLObject, state, variables)

    /** The view's pooling-container listeners (customview-poolingcontainer), under R8's names: [PoolingListeners.a]. */
    @JvmStatic
    fun m0(view: android.view.View): PoolingListeners = PoolingListeners(view)

    /** A view's pooling-container listeners: [a] removes one from the view. */
    class PoolingListeners(view: android.view.View) {
        @JvmField
        val a = Listeners(view)
    }

    /** Removes a pooling-container listener from the view (removePoolingContainerListener). */
    class Listeners(private val view: android.view.View) {
        fun remove(listener: Any?): Boolean {
            view.removePoolingContainerListener(listener as androidx.customview.poolingcontainer.PoolingContainerListener)
            return true
        }
    }

    /** DpOffset(x, y) in dp, packed (x in the high 32 bits, y in the low). */
    @JvmStatic
    fun e(x: Float, y: Int): Long = (x.toBits().toLong() shl 32) or (y.toFloat().toBits().toLong() and 0xFFFFFFFFL)

    /** `Json { ... }`: a Json from the default one with the builder's settings. */
    @JvmStatic
    fun j(builderAction: sl.g_2.() -> Unit): sl.b_2 = sl.b_2(Json { sl.g_2(this).builderAction() })

    /** TextRange(start, end), packed as lowered code holds it. */
    @JvmStatic
    fun r(start: Int, end: Int): Long = TextRange(start, end).packedValue

    /** SemanticsConfiguration.getOrNull(key). */
    @JvmStatic
    fun l0(config: o2.o_2.Config, key: SemanticsPropertyKey<*>): Any? = config.configuration.getOrNull(key)
}
