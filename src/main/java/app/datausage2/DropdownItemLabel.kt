package app.datausage2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** The label of one DropdownItemsContent item: the item's text. */
class DropdownItemLabel(
  val items: List<*>,
  val index: Int,
  val variant: Int,
) : @Composable (RowScope) -> Unit {

  @Composable
  override fun invoke(p1: RowScope) {
    Text(items[index].toString())
  }
}
