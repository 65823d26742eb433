package en

/** An option of a picker: [b] its number, [d] its label, [f] the name the option is chosen under. */
class d_2(@JvmField val b: Int, @JvmField val d: String, @JvmField val f: String)
