@file:JvmName("TypeImpls")

package com.google.gson.internal

import java.lang.reflect.Type

/** Gson's GenericArrayTypeImpl: the array type of componentType. */
fun a_2(componentType: Type?): Type = `$Gson$Types`.arrayOf(componentType)

/** Gson's ParameterizedTypeImpl. */
fun b_2(ownerType: Type?, rawType: Type, typeArguments: Array<out Type?>): Type =
    `$Gson$Types`.newParameterizedTypeWithOwner(ownerType, rawType, *typeArguments)

/** Gson's WildcardTypeImpl: `? super` its one lower bound, else `? extends` its one upper bound. */
fun c_2(upperBounds: Array<out Type?>, lowerBounds: Array<out Type?>): Type =
    if (lowerBounds.size == 1) `$Gson$Types`.supertypeOf(lowerBounds[0]) else `$Gson$Types`.subtypeOf(upperBounds[0])
