package converter;

/** Retrofit's Converter, whose conversions here throw no checked exception. */
public interface Converter extends retrofit2.Converter<Object, Object> {
    @Override
    Object convert(Object value);
}
