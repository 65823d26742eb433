/*
 * A shared one-argument function that accepts a Boolean and ignores it.
 */
package app.home

import kotlin.jvm.internal.Lambda

class BooleanSinkLambda(arity: Int) : Lambda<Unit>(arity), (Boolean) -> Unit {
   override fun invoke(value: Boolean) {
   }

   companion object {
      @JvmField
      val INSTANCE = BooleanSinkLambda(1)
   }
}
