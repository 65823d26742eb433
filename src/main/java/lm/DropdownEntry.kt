package lm

/**
 * An entry of a checkable dropdown under the name its items give it: the usage screen's network toggle
 * (app.entries.DataToggle), whose on state the items read as `value` (unnamed's LibraryMemberNames).
 */
typealias DropdownEntry = app.entries.DataToggle
