package ui

import model.DataToggle

/** Whether the toggle at index may flip: turning one on always may; turning one off only while another stays on. */
fun canToggleItem(index: Int, items: List<DataToggle>): Boolean =
    !items[index].isChecked || items.indices.any { it != index && items[it].isChecked }
