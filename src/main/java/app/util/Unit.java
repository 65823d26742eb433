package app.util;

/** Compile-time name of kotlin.Unit (see names.StandsFor); its INSTANCE is Unit's. */
@names.StandsFor("kotlin.Unit")
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
