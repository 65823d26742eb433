/*
 * Two callbacks sharing one Ref.BooleanRef, so one invocation's flag carries into the next.
 */
package x

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Two traversal callbacks sharing one flag; [d] selects the body that runs.
class b0_2(val f: Ref.BooleanRef, val d: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (d) {
            0 -> {
                val node = o as i2.d2_2
                var found = false
                // Once true, the flag stays true and every later node returns false. Example: p
                // values false, true, false return true, false, false.
                if (!f.element) {
                    if ((node as z.r1_2).p) {
                        found = true
                    }
                } else {
                    found = true
                }
                f.element = found
                return !found
            }
            else -> {
                val result: i2.c2_2
                if ((o as d2.p_2).r) {
                    // Clears the flag and cancels at the first value with r set.
                    f.element = false
                    result = i2.c2_2.CancelTraversal
                } else {
                    result = i2.c2_2.ContinueTraversal
                }
                return result
            }
        }
    }
}
