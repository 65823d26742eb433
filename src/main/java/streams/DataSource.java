package streams;

/** okio's Source under this name. */
public interface DataSource extends okio.Source {
}
