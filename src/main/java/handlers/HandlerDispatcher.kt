@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package handlers

/** kotlinx-coroutines-android's HandlerContext: the dispatcher over a Handler (Dispatchers.Main). */
typealias HandlerDispatcher = kotlinx.coroutines.android.HandlerContext
