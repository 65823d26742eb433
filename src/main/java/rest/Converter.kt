package rest

typealias Converter<F, T> = retrofit2.Converter<F, T>
