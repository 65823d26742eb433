package lm

/** An info card's content: [a] title, [b] subtitle, [c] the label of its button. */
class h_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String)
