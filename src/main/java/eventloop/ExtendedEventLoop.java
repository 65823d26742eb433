/*
 * Abstract subclass of Request that adds no members of its own.
 */
package eventloop;

public abstract class ExtendedEventLoop extends Request {
}
