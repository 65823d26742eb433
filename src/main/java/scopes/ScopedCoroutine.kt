@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package scopes

/** kotlinx.coroutines' ScopeCoroutine (internal there): the coroutine of a coroutineScope block. */
typealias ScopedCoroutine = kotlinx.coroutines.internal.ScopeCoroutine<*>
