package semantics

/**
 * Compose UI's semantics Role by its number: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab,
 * 5 Image, 6 DropdownList (the real Role's constructor is private).
 */
class Role(val value: Int) {
    fun toRole(): androidx.compose.ui.semantics.Role = roles[value]

    private companion object {
        val roles = listOf(
            androidx.compose.ui.semantics.Role.Button,
            androidx.compose.ui.semantics.Role.Checkbox,
            androidx.compose.ui.semantics.Role.Switch,
            androidx.compose.ui.semantics.Role.RadioButton,
            androidx.compose.ui.semantics.Role.Tab,
            androidx.compose.ui.semantics.Role.Image,
            androidx.compose.ui.semantics.Role.DropdownList,
        )
    }
}
