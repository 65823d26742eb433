package drawables

/** appcompat's DrawableWrapperCompat, a drawable that wraps another and is its callback. */
typealias WrapperDrawable = androidx.appcompat.graphics.drawable.DrawableWrapperCompat
