package floatingwindow

/** Which of the floating window's colours the colour picker is choosing. */
enum class PickerType {
    BACKGROUND_COLOR,
    TEXT_COLOR,
}
