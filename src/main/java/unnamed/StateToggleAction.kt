package unnamed

/**
 * The plan menu's open-flag action as its dropdown builds it, over a flag of any type: the build has it as
 * ToggleAction (mode 1 closes the menu).
 */
@Suppress("UNCHECKED_CAST")
fun StateToggleAction(flag: y0.n1_2<*>, mode: Int): ToggleAction = ToggleAction(flag as y0.n1_2<Any?>, mode)
