package platformrandom

import randomsource.Ref
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** Kotlin's platform random over the JDK's ThreadLocalRandom. */
class FallbackRandom : Ref() {
    override val currentRandom: Random get() = ThreadLocalRandom.current()
}
