package layout

/** The date picker's style (`style.PickerStyle`), as the picker's size callback reads its header height. */
typealias Spacing = style.PickerStyle
