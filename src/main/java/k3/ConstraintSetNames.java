package k3;

import java.util.List;

/**
 * Compile-time name of ConstraintLayout for Compose's ConstraintSetForInlineDsl (see names.StandsFor), for the
 * accessor the library keeps for its private list of the parent data it last applied.
 */
@names.StandsFor("androidx.constraintlayout.compose.ConstraintSetForInlineDsl")
public abstract class ConstraintSetNames {
    public static List access$getPreviousDatas$p(androidx.constraintlayout.compose.ConstraintSetForInlineDsl set) {
        throw new UnsupportedOperationException();
    }
}
