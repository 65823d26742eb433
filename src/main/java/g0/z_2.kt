@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g0

import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

/**
 * R8's name for Compose foundation's PagerLayoutIntervalContent (private to its file: the build opens it), made from
 * the page content, the key lambda and the page count as lowered code holds them.
 */
@Suppress("UNCHECKED_CAST")
fun z_2(pageContent: Any?, key: Any?, pageCount: Int): Any =
    PagerLayoutIntervalContent(
        pageContent as Function4<PagerScope, Int, Composer, Int, Unit>, key as ((Int) -> Any)?, pageCount,
    )

/** R8's name for Compose foundation's PagerLayoutIntervalContent as a type (the page provider's content). */
@Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")
typealias z_2 = PagerLayoutIntervalContent
