package eventloop;

import gl.Message2;

/** A transport of an unidentified library. */
public interface Transport {
    void handleRequest(Request request);

    void handleMessage(Message2 message);
}
