package helpers

import runtime.Composer

/** Library calls as lowered code makes them (library members; the app's own are marked below). */
object Helpers {
    /** stringResource(id) */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = utils.stringResource(id, composer)

    /** Float's coerceAtMost */
    @JvmStatic
    fun coerceAtMost(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)

    /** Int's coerceIn */
    @JvmStatic
    fun coerceIn(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
}
