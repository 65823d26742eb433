package streams;

/** okio's Sink under this name. */
public interface DataSink extends okio.Sink {
}
