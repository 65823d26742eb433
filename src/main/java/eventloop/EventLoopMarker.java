/*
 * Empty marker interface; types implement it only to be tagged.
 */
package eventloop;

public interface EventLoopMarker {
}
