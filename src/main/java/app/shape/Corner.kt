package app.shape

/** The four corners of a shape's outline, in the clockwise order the outline visits them. */
enum class Corner {
    TopLeft,
    TopRight,
    BottomRight,
    BottomLeft,
}
