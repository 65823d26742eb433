package t0;

/** Compile-time name of material-ripple's RippleAlpha, under R8's name (see names.StandsFor). */
@names.StandsFor("androidx.compose.material.ripple.RippleAlpha")
public final class i_2 {
}
