package app.chart

class Point2(x: Number, y: Number) {
    val xCoord = x.toFloat()
    val yCoord = y.toFloat()

    /**
     * Coordinates are compared as floats, so Point2(1, 2) equals Point2(1.0, 2.0).
     */
    override fun equals(x: Any?): Boolean {
        if (this !== x) {
            if (x is Point2)
                if (xCoord == x.xCoord)
                    if (yCoord == x.yCoord)
                        return true
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return yCoord.hashCode() + xCoord.hashCode() * 31
    }
}
