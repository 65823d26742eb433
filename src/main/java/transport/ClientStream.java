package transport;

/** gRPC-OkHttp's client stream: the method it calls, whether the payload went into the query, and its transport state. */
public final class ClientStream {
    /** A gRPC method's descriptor. */
    public static final class Method {
        public final String fullName;

        public Method(String fullName) {
            this.fullName = fullName;
        }
    }

    /** The stream's transport state; writes hold its lock. */
    public static final class State {
        public final Object lock = new Object();
        public rpc.Metadata headers;
        public String path;
    }

    public final Method method;
    public final State state = new State();
    public boolean payloadInQuery;

    public ClientStream(Method method) {
        this.method = method;
    }
}
