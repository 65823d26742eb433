package b0;

/** Compose foundation's Interaction under R8's name (see names.StandsFor). */
@names.StandsFor("androidx.compose.foundation.interaction.Interaction")
public interface k_2 extends androidx.compose.foundation.interaction.Interaction {
}
