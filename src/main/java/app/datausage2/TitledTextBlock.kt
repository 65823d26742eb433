/*
 * Composable lambda that lays out a full-width padded column holding one row: a weighted text
 * column with the title and, when non-empty, a subtitle, followed by a box holding a
 * SelectionIndicator driven by selected. Each layout node is emitted by hand: start a reusable
 * node, create it when inserting or reuse it otherwise, then set its measure policy, composition
 * locals, key hash and modifier. Nodes nest by call order and must be closed with endNode in
 * reverse. The mode only picks the group keys and the code handed to rememberClickAction.
 */
package app.datausage2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import unnamed.LayoutUtils

class TitledTextBlock(
  val title: String,
  val subtitle: String,
  val selected: Boolean,
  val onClick: Function0<Unit>,
  val mode: Int,
) : Lambda<Unit>(2),
  Function2<Composer, Int, Unit> {

  override fun invoke(p1: Composer, p2: Int) {
    when (mode) {
      // Both modes run the same builder; per mode the first two numbers are group keys and the
      // third selects the click action variant.
      0 -> titleBlock(p1, p2, 693148497, 693164914, 13)
      else -> titleBlock(p1, p2, 1826336338, 1826352755, 14)
    }
  }

  /**
   * Emits a full-width column holding a row with the title/subtitle texts on the left
   * and a selection indicator box on the right.
   */
  @Suppress("UNCHECKED_CAST")
  private fun titleBlock(
    composer: Composer,
    changed: Int,
    subtitleGroupKey: Int,
    onClickGroupKey: Int,
    onClickMode: Int,
  ) {
    // Returns early, leaving the previously emitted nodes untouched, when the flags show no change
    // and the composer may skip.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // Outer column spans the full width with 20dp horizontal and 18dp vertical padding.
    val columnModifier = Modifier.fillMaxWidth(1.0f).padding(20.dp, 18.dp)
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0)
    val columnKeyHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val columnMaterialized = composer.materializeModifier(columnModifier)
    val constructor = ComposeUiNode.Constructor
    // hasApplier is computed once here and checked again before each of the four node starts.
    val hasApplier = composer.applier is Applier<*>
    if (!hasApplier) {
      invalidApplier()
    }
    composer.startReusableNode()
    // On the first composition a new node is created; on recomposition the node already in this
    // slot is reused.
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is written only when inserting or when it differs from the remembered value, so
    // an unchanged hash causes no update.
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      LayoutUtils.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

    val rowModifier = Modifier.fillMaxWidth(1.0f)
    // The row centers its children horizontally and vertically across the full width.
    val rowPolicy = rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
    val rowKeyHash = composer.compoundKeyHash
    val rowLocals = composer.currentCompositionLocalMap
    val rowMaterialized = composer.materializeModifier(rowModifier)
    if (!hasApplier) {
      invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
      LayoutUtils.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

    // The text column takes all width left over after the indicator box, keeping 6dp of space
    // before it.
    val weightedModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
    val spacing = 6.dp
    val textColumnModifier = weightedModifier.padding(end = spacing)
    val textColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0)
    val textColumnKeyHash = composer.compoundKeyHash
    val textColumnLocals = composer.currentCompositionLocalMap
    val textColumnMaterialized = composer.materializeModifier(textColumnModifier)
    if (!hasApplier) {
      invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    Updater<ComposeUiNode>(composer).set(textColumnPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(textColumnLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != textColumnKeyHash) {
      LayoutUtils.applyCompositeKeyHash(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composer).set(textColumnMaterialized, setModifier)
    val typographyLocal = LocalTypography
    // The title style is derived from the Typography currently provided through LocalTypography.
    Text(
      title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      titleTextStyle(composer.consume(typographyLocal) as Typography, composer),
      composer, 0, 0, 65534,
    )
    // The replace group keeps the slot layout stable whether or not the subtitle text is emitted,
    // so switching between an empty and a non-empty subtitle leaves the nodes after it
    // undisturbed.
    composer.startReplaceGroup(subtitleGroupKey)
    if (subtitle != "") {
      Text(
        subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        subtitleTextStyle(composer.consume(typographyLocal) as Typography, composer),
        composer, 0, 0, 65534,
      )
    }
    composer.endReplaceGroup()
    // Closes the text column, so the box below becomes the row's second child.
    composer.endNode()

    // Box aligned top-start with 6dp of top padding, the same spacing used beside the text column.
    val boxModifier = Modifier.padding(top = spacing)
    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val boxKeyHash = composer.compoundKeyHash
    val boxLocals = composer.currentCompositionLocalMap
    val boxMaterialized = composer.materializeModifier(boxModifier)
    if (!hasApplier) {
      invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
      LayoutUtils.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
    composer.startReplaceGroup(onClickGroupKey)
    // The click action is rebuilt only when onClick changed or nothing is remembered yet;
    // otherwise the remembered action is reused.
    val onClickChanged = composer.changed(onClick)
    val remembered = composer.rememberedValue()
    val clickAction = (
      if (onClickChanged || remembered === Composer.Empty) {
        rememberClickAction(onClick, onClickMode, composer)
      } else {
        remembered
      }
      ) as Function0<Unit>
    composer.endReplaceGroup()
    SelectionIndicator(0, 0, composer, clickAction, selected)
    // These three endNode calls close the box, the row and the outer column, in that order.
    composer.endNode()
    composer.endNode()
    composer.endNode()
  }
}
