/*
 * Maps an element to a key: case 0 returns its ListItem id; other cases return null.
 */
package unnamed

import items.ListItem

class ItemKeyExtractor(val caseIndex: Int) : (Any?) -> Any? {
    companion object {
        val ITEM_ID = ItemKeyExtractor(0)
        val NO_KEY = ItemKeyExtractor(1)
    }

    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> (p1 as ListItem).id
            else -> null
        }
}
