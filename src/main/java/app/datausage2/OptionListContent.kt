/*
 * Lambda that calls OptionList or HeaderAndDescription again with stored arguments, chosen by
 * mode, ignoring p2.
 */
package app.datausage2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * content and onAction are stored untyped, and the public constructors fix mode so that the
 * unchecked casts in invoke match: mode 0 always holds a List and a one-argument function, mode 1
 * a String and a no-argument function.
 */
class OptionListContent private constructor(
  val mode: Int,
  val content: Any?,
  val index: Int,
  val count: Int,
  val onAction: Function<*>,
  val changed: Int,
) : Lambda<Unit>(2),
  Function2<Composer, Int, Unit> {

  constructor(index: Int, count: Int, changed: Int, items: List<*>, onItemClick: Function1<*, *>) :
    this(0, items, index, count, onItemClick, changed)

  constructor(index: Int, count: Int, text: String, onClick: Function0<Unit>, changed: Int) :
    this(1, text, index, count, onClick, changed)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Composer, p2: Int) {
    when (mode) {
      0 -> OptionList(
        content as List<*>,
        index,
        count,
        onAction as Function1<Any?, Unit>,
        p1,
        updateChangedFlags(changed or 1),
      )
      else -> HeaderAndDescription(
        index,
        count,
        content as String,
        onAction as Function0<Unit>,
        p1,
        updateChangedFlags(changed or 1),
      )
    }
  }
}
