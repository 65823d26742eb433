/*
 * Single-method callback that is handed an Emitter to drive.
 */
package reactive;

import observables.Emitter;

public interface EmitterHandler {
    void handle(Emitter event);
}
