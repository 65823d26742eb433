package callbacks

import kotlinx.coroutines.CoroutineScope

/** A click or other plain callback. */
typealias Callback = () -> Unit

/** A callback with one value: a chosen index or day. */
typealias ValueCallback = (Int) -> Unit

/** The date picker's callback: year, month (0 = January) and day of the picked date. */
typealias DateSelectionCallback = (Int, Int, Int) -> Unit

/** The block of a LaunchedEffect. */
typealias EffectBlock = suspend CoroutineScope.() -> Unit
