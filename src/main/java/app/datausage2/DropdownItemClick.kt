package app.datausage2

import androidx.compose.runtime.MutableState

/**
 * The click of one DropdownItemsContent item: the menu closes and onItemClick gets the item picked.
 * The two constructors are the two item variants' capture orders.
 */
class DropdownItemClick private constructor(
  val onItemClick: Function1<*, *>,
  val items: List<*>,
  val index: Int,
  val state: MutableState<Boolean>,
  @Suppress("unused") private val variant: Int,
) : () -> Unit {

  constructor(onItemClick: Function1<*, *>, items: List<*>, index: Int, state: MutableState<Boolean>) :
    this(onItemClick, items, index, state, 0)

  constructor(items: List<*>, index: Int, onItemClick: Function1<*, *>, state: MutableState<Boolean>) :
    this(onItemClick, items, index, state, 1)

  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    state.value = false
    (onItemClick as Function1<Any?, Any?>).invoke(items[index])
  }
}
