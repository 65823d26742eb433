package randomsource

import java.util.Random

/** A random source backed by a java.util.Random that each subclass supplies. */
abstract class Ref {
    abstract val currentRandom: Random
}
