/*
 * Populates the scope it receives: a header lambda built from headerState, context and clickTarget
 * is always added first. After that, the h state of screenState picks between the real rows
 * followed by a kind 0 ScreenContentLambda, and a fixed run of placeholder entries. itemsState is
 * read only on the true path, so the list is not touched while h is false.
 */
package unnamed

import android.content.Context
import app.compose.internal.p4_2
import y0.n1_2
import y0.s3_2

/** LazyColumn content: a header, then either the items and a footer or five placeholder rows. */
class LazyColumnContentLambda(
    @JvmField val screenState: zm.d_2,
    @JvmField val itemsState: s3_2<*>,
    @JvmField val headerState: n1_2<Boolean>,
    @JvmField val context: Context,
    @JvmField val clickTarget: m5.c0_2,
    @JvmField val itemWidthPx: Int,
    @JvmField val actionScope: fl.d0_2,
    @JvmField val actionHost: p4_2
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val lazyColumn = scope as d0.y_2
        val header = ThreeCaptureLambda(headerState, context, clickTarget, 1)
        g1.e_2.a
        d0.y_2.e(lazyColumn, g1.d_2(-1899614907, header, true))
        val state = screenState
        // The cast means h must hold a Boolean; any other value throws ClassCastException.
        if (state.h.getValue() as Boolean) {
            @Suppress("UNCHECKED_CAST")
            val items = itemsState.getValue() as List<Any?>
            val keyOf = SingletonLambdas.itemKey
            val width = itemWidthPx
            val target = clickTarget
            val currentState = screenState
            val scopeForActions = actionScope
            val host = actionHost
            val contentTypeOf = SingletonLambdas.itemContentType
            val count = items.size
            // The key lambda, the content-type lambda and the row content all capture the same
            // items snapshot, so count, keys, types and rows agree within one pass.
            val keyLambda = ItemIndexLambda(items, keyOf, 0)
            val contentTypeLambda = ItemIndexLambda(items, contentTypeOf, 1)
            val content = ListItemContentLambda(items, width, target, currentState, scopeForActions, host)
            val itemContent = g1.d_2(-632812321, content, true)
            (lazyColumn as d0.j_2).S0(count, keyLambda, contentTypeLambda, itemContent)
            // Kind 0 makes invokeItem read the i state of screenState and pass 10f or 80f.
            val footer = ScreenContentLambda(state, 0)
            d0.y_2.e(lazyColumn, g1.d_2(251626272, footer, true))
        } else {
            // Always five entries drawn by PlaceholderContent.item; the count does not depend on
            // itemsState.
            d0.y_2.a(lazyColumn, 5, PlaceholderContent.item)
        }
        return Unit
    }
}
