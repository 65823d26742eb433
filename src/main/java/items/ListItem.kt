package items

/** The plan list's item under the name its key lambda gives it: ui.ListItem, keyed by its plan id (unnamed's LibraryMemberNames). */
typealias ListItem = ui.ListItem
