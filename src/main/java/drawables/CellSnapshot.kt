package drawables

typealias CellSnapshot = androidx.core.content.res.ResourcesCompat
