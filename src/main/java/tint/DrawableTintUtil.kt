package tint

typealias DrawableTintUtil = androidx.core.graphics.drawable.DrawableCompat
