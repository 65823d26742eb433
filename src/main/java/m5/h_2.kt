package m5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * R8's name for navigation's NavArgumentBuilder. The build marks the real class with this interface
 * (build/ComposeBridges.java): `a(type)` sets its type, `a.a` its nullable flag.
 */
interface h_2 {
    fun a(type: NavType<*>) {
        (this as NavArgumentBuilder).type = type
    }

    val a: Nullability get() = Nullability(this as NavArgumentBuilder)

    /** The argument's nullable flag, as `a.a`. */
    class Nullability(private val builder: NavArgumentBuilder) {
        var a: Boolean
            get() = builder.nullable
            set(value) {
                builder.nullable = value
            }
    }
}
