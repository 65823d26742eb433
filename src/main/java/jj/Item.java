package jj;

/** One ejection algorithm of gRPC's outlier detection. */
public interface Item {
}
