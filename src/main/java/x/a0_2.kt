/*
 * Each constructor stores its arguments in the shared fields g, h, i and f and fixes the tag d,
 * and invoke casts those fields back to the types that constructor took. Cases 3 and 4 only
 * forward to static functions.
 */
package x

import kotlin.jvm.internal.Lambda

// Several one-argument lambdas merged into one class; [d] selects the body that runs.
class a0_2 : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Only 1 to 4 are ever assigned, and 4 reaches the else branch of invoke.
     */
    val d: Int
    val g: Any?
    val h: Any?
    val f: Boolean
    /**
     * Holds the state in case 1, the condition in case 2, the owner in case 3 and the third value
     * in case 4; g, h and f are likewise reused per case.
     */
    val i: Any?

    constructor(list: ArrayList<*>, current: d0.x_2?, flag: Boolean, state: y0.n1_2<*>) : super(1) {
        d = 1
        g = list
        h = current
        f = flag
        i = state
    }

    constructor(condition: Function0<*>, flag: Boolean, first: s1.f0_2, second: s1.l_2) : super(1) {
        d = 2
        i = condition
        f = flag
        g = first
        h = second
    }

    constructor(owner: w.n_2, config: f3.b_2, callback: Function1<*, *>, flag: Boolean) : super(1) {
        d = 3
        g = config
        h = callback
        i = owner
        f = flag
    }

    constructor(flag: Boolean, first: eh.e_2, second: eh.e_2, third: eh.e_2) : super(1) {
        d = 4
        f = flag
        g = first
        h = second
        i = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val f = this.f
        val i = this.i
        val h = this.h
        val g = this.g
        when (d) {
            1 -> {
                val scope = o as g2.b1_2
                val list = g as List<*>
                val current = h as d0.x_2?
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index] as d0.x_2
                    // The current item is skipped in the loop and handled after it, so it runs
                    // last and once even if listed; a null current runs the whole list in order.
                    if (item !== current) {
                        item.a(scope)
                    }
                }
                current?.a(scope)
                // Read only for its side effect on the state.
                (i as y0.n1_2<*>).value
                return Unit
            }
            2 -> {
                val drawScope = o as i2.j0_2
                drawScope.b()
                // The condition is re-evaluated on each invoke; when it is false, only
                // drawScope.b() has run.
                if ((i as Function0<*>).invoke() as Boolean) {
                    if (f) {
                        val first = g as s1.f0_2
                        val second = h as s1.w_2
                        val canvasScope = drawScope.b
                        val pivot = canvasScope.x0()
                        val context = canvasScope.c
                        val savedSize = context.d()
                        // The matching g() and h(savedSize) calls sit in finally, so they follow
                        // this p() call even if w0 throws.
                        context.a().p()
                        try {
                            // Mirror horizontally around the pivot before drawing.
                            context.a.b(-1.0f, 1.0f, pivot)
                            u1.h_2.w0(drawScope, first, second)
                        } finally {
                            context.a().g()
                            context.h(savedSize)
                        }
                    } else {
                        u1.h_2.w0(drawScope, g as s1.f0_2, h as s1.w_2)
                    }
                }
                return Unit
            }
            3 -> {
                return p0.p4_2(o as p0.q4_2, g as f3.b_2, h as Function1<p0.q4_2, Boolean>, i as w.n_2, f)
            }
            else -> {
                // Expects a Pair of any Number, converted to Float, and a Boolean; other input
                // throws ClassCastException.
                val (amount, enabled) = o as Pair<*, *>
                val floatValue = (amount as Number).toFloat()
                val booleanValue = enabled as Boolean
                return tf.b_2(this.f, g as eh.e_2, h as eh.e_2, i as eh.e_2, floatValue, booleanValue)
            }
        }
    }
}
