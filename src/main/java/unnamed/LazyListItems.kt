@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import runtime.loweredAs

/** LazyListIntervalContent's items(count, key, contentType, itemContent) under R8's name; itemContent is a compiled item lambda. */
@Suppress("UNCHECKED_CAST")
internal fun d0.j_2.S0(count: Int, key: Function1<Any?, Any?>?, contentType: Function1<Any?, Any?>, itemContent: Any) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, loweredAs<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
