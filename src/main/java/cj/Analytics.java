package cj;

/** gRPC's TimeProvider: the current time (ns). */
public interface Analytics {
    long now();
}
