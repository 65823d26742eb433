package y0;

import androidx.compose.runtime.Composer;

/**
 * The Compose runtime's Composer seen from Java. Composer is sealed to Kotlin code of other
 * modules, so R8's y0.s_2 (an interface over Composer, written in Kotlin for its property names)
 * extends it through this one.
 */
public interface ComposerLink extends Composer {
}
