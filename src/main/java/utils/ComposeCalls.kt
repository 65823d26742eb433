package utils

import androidx.compose.ui.res.stringResource
import runtime.Composer
import runtime.loweredAs

/** Float's coerceAtMost, as lowered code calls it. */
fun coerceAtMost(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)

private val resourceString: @androidx.compose.runtime.Composable (Int) -> String = { id -> stringResource(id) }

/** stringResource(id) with the caller's composer. */
fun stringResource(id: Int, composer: Composer): String =
    loweredAs<(Int, Composer, Int) -> String>(resourceString).invoke(id, composer, 0)
