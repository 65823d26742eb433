package bk;

/** A transport request of an unidentified library. */
public final class Request2 {
}
