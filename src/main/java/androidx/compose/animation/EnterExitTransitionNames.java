package androidx.compose.animation;

import androidx.compose.animation.core.SpringSpec;

/**
 * Compile-time name of Compose animation's EnterExitTransitionKt (see names.StandsFor), for the
 * accessor the library keeps for its private DefaultAlphaAndScaleSpring.
 */
@names.StandsFor("androidx.compose.animation.EnterExitTransitionKt")
public abstract class EnterExitTransitionNames {
    public static SpringSpec access$getDefaultAlphaAndScaleSpring$p() {
        throw new UnsupportedOperationException();
    }
}
