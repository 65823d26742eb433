/*
 * Pairs a width with a height, with data-class value equality, hashing and copying over both.
 */
package app.size

import app.core2.ComposeUtils

data class Size(val width: ComposeUtils, val height: ComposeUtils) {

    companion object {

        /**
         * Uses [Undefined] for both dimensions.
         */
        @JvmField
        val UNSPECIFIED = Size(width = Undefined, height = Undefined)
    }
}
