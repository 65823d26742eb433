package graphics;

/** Compile-time name of Compose UI's ColorFilter (see names.StandsFor). */
@names.StandsFor("androidx.compose.ui.graphics.ColorFilter")
public class TintFilter {
}
