package e0

/** A lazy grid's cells across its width (Compose foundation's LazyGridSlots, internal there): sizes and positions. */
class f0_2(@JvmField val a: IntArray, @JvmField val b: IntArray)
