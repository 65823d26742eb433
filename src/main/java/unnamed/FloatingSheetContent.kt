package unnamed

/** The floating-window screen's overlay permission sheet (kind 10) under the name the screen gives it: ComposeLambda. */
typealias FloatingSheetContent = ComposeLambda
