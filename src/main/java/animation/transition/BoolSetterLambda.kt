/*
 * One-argument function whose behavior depends on mode: a nonzero mode reads the key or content
 * type of a list item by index, and mode zero sets clipping on a layer scope.
 */
package animation.transition

import graphics.LayerScope
import graphics.LayerScopeImpl
import graphics.applyClip
import kotlin.jvm.internal.Lambda
import lazyitems.MeasuredLazyItem

class BoolSetterLambda(
    val mode: Int,
    val target: Any?,
    val expectedValue: Boolean
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // In a nonzero mode, target must be a List of MeasuredLazyItem and input a Number index;
        // expectedValue true selects the key, false the content type.
        if (mode != 0) {
            val index = (input as Number).toInt()
            return if (expectedValue) {
                ((target as List<*>)[index] as MeasuredLazyItem).key
            } else {
                ((target as List<*>)[index] as MeasuredLazyItem).contentType
            }
        }
        val condition = input as LayerScope

        // When expectedValue is true, clipping is forced off and target is never called; otherwise
        // target must be a Function0 that returns a Boolean.
        val conditionValue: Boolean = if (expectedValue) false else {
            (target as Function0<*>).invoke() as Boolean
        }

        (condition as LayerScopeImpl).applyClip(conditionValue)
        return Unit
    }
}
