package screens

/** A list item: the [title] it shows. */
data class ItemModel(val title: String)
