package markers;

/** Compile-time name of the type of the Compose runtime's Composer.Empty, a plain Object (see names.StandsFor). */
@names.StandsFor("java.lang.Object")
public class EmptyMarker {
}
