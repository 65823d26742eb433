package units

/** A boxed Dp (Compose UI's Dp): a length in density-independent pixels. */
data class DpValue(@JvmField val value: Float)
