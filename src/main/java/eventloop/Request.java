package eventloop;

/** A request a transport of an unidentified library handles. */
public final class Request {
}
