package gl;

/** A transport message of an unidentified library. */
public final class Message2 {
}
