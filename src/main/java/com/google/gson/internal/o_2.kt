package com.google.gson.internal

typealias o_2<T> = ObjectConstructor<T>
