package lm

/** A selectable option of a list: [a] its label, [c] whether it is selected. */
class l_2(@JvmField val a: String, @JvmField val c: Boolean)
