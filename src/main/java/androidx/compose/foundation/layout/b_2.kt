@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Foundation layout's BoxScopeInstance under its R8 name. */
object b_2 {
    @JvmField
    val a: BoxScopeCalls = BoxScopeCalls(BoxScopeInstance)
}

/** A BoxScope's align under its R8 name. */
class BoxScopeCalls(private val scope: BoxScope) {
    /** modifier.align(alignment) within the box. */
    fun a(modifier: Modifier?, alignment: Alignment?): Modifier = with(scope) { modifier!!.align(alignment!!) }
}
