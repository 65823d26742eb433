package layout;

import androidx.compose.ui.layout.Placeable;

/**
 * Compile-time name of Compose UI's Placeable.PlacementScope (see names.StandsFor), for the one
 * member of it that layout.PlacingScope reaches: the accessor the library keeps for its private
 * handleMotionFrameOfReferencePlacement, which each place call runs before placeAt.
 */
@names.StandsFor("androidx.compose.ui.layout.Placeable$PlacementScope")
public abstract class PlacementScopeNames {
    public static void access$handleMotionFrameOfReferencePlacement(Placeable.PlacementScope scope, Placeable placeable) {
        throw new UnsupportedOperationException();
    }
}
