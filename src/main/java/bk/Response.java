package bk;

/** A transport response of an unidentified library. */
public final class Response {
}
