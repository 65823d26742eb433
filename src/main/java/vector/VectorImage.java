package vector;

/** Compile-time name of Compose UI's ImageVector (see names.StandsFor). */
@names.StandsFor("androidx.compose.ui.graphics.vector.ImageVector")
public final class VectorImage {
}
