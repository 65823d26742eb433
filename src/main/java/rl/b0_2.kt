package rl

/**
 * R8's class merging kotlinx.serialization's EnumSerializer and ObjectSerializer (the same shape: three fields), held
 * here as their common type.
 */
typealias b0_2 = kotlinx.serialization.KSerializer<*>
