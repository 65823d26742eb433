package mk

import kotlin.coroutines.CoroutineContext

/** R8's name for kotlin's CoroutineContext: [v] adds an element (plus). */
class k_2(@JvmField val context: CoroutineContext) {
    fun v(element: i_2): k_2 = k_2(context + element.element)
}

/** R8's name for a CoroutineContext.Element. */
class i_2(@JvmField val element: CoroutineContext.Element)
