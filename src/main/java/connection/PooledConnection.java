package connection;

import okhttp3.internal.connection.RealConnection;

/** OkHttp's RealConnection under this name (a final class, so this holds one). */
public final class PooledConnection {
    public final RealConnection connection;

    public PooledConnection(RealConnection connection) {
        this.connection = connection;
    }
}
