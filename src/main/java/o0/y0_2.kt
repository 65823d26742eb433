package o0

/** R8's when-mapping of Compose foundation's Handle (Cursor, SelectionStart, SelectionEnd) by ordinal. */
object y0_2 {
    @JvmField
    val `$SwitchMap$k0$t0_2` = intArrayOf(1, 2, 3)
}
