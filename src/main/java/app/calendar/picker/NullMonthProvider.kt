/*
 * Content-type callback that returns null for every item; the calendar grid passes it for its
 * weekday header items.
 */
package app.calendar.picker

object NullMonthProvider : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
