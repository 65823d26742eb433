/*
 * Marker interface: a Subscriber subtype that declares no methods of its own.
 */
package reactive;

import streams.Subscriber;

public interface CarrierMonitor extends Subscriber {
}
