package v

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer

/** R8's holder of small app helpers that lowered code calls; only the members the code calls. */
object a_2 {
    /**
     * A text size of [size] sp for a style read from [typography] (packed as a TextUnit: the sp unit in
     * bit 32, the value's float bits below). It opens the replace group [key], which the caller closes.
     */
    @JvmStatic
    fun f(typography: Typography, name: String, composer: Composer, key: Int, size: Int): Long {
        composer.startReplaceGroup(key)
        return (1L shl 32) or (size.toFloat().toBits().toLong() and 0xFFFFFFFFL)
    }

    /** The click action that runs [onClick] (lambda kind 10), stored in the caller's remember slot. */
    @JvmStatic
    fun g(onClick: () -> Any?, kind: Int, composer: Composer): () -> Any? {
        val action: () -> Any? = { onClick() }
        composer.updateRememberedValue(action)
        return action
    }

    /** The dismiss action that runs [onClick] (lambda kinds 0 to 2 of the plan sheet), stored in the caller's remember slot. */
    @JvmStatic
    fun u(onClick: () -> Any?, kind: Int, composer: Composer): () -> Any? {
        val action: () -> Any? = { onClick() }
        composer.updateRememberedValue(action)
        return action
    }
}
