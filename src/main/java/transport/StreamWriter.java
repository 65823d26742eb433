package transport;

import rpc.Metadata;

/** Starts a gRPC-OkHttp stream: its headers and path go to the transport state. */
public final class StreamWriter {
    private StreamWriter() {
    }

    public static void writeHeaders(ClientStream.State state, Metadata headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
