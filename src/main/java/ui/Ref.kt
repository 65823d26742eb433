package ui

/** Retrofit's Converter under the name the response converter gives it. */
typealias Ref<F, T> = retrofit2.Converter<F, T>
