package editing

/** Compose UI's text input commands, which its EditProcessor applies and lists in its error message. */
typealias EditCommand = androidx.compose.ui.text.input.EditCommand

/** CommitTextCommand: commits text at the cursor. */
typealias CommitText = androidx.compose.ui.text.input.CommitTextCommand

/** SetComposingTextCommand: replaces the composing text. */
typealias SetComposingText = androidx.compose.ui.text.input.SetComposingTextCommand

/** SetComposingRegionCommand: marks a composing region. */
typealias ComposingRegionCommand = androidx.compose.ui.text.input.SetComposingRegionCommand

/** DeleteSurroundingTextCommand: deletes text around the selection. */
typealias DeleteAroundCommand = androidx.compose.ui.text.input.DeleteSurroundingTextCommand

/** DeleteSurroundingTextInCodePointsCommand: the same, counted in code points. */
typealias DeleteCodePointsCommand = androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand

/** SetSelectionCommand: sets the selection. */
typealias SelectionCommand = androidx.compose.ui.text.input.SetSelectionCommand

/** MoveCursorCommand: moves the cursor by characters. */
typealias CursorMoveCommand = androidx.compose.ui.text.input.MoveCursorCommand

/** DeleteAllCommand: clears the text. */
typealias ClearCommand = androidx.compose.ui.text.input.DeleteAllCommand
