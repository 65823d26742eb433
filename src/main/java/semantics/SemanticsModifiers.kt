package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import functions.UnaryFunction
import modifier.UiModifier

/** Compose UI's semantics modifier, as lowered code calls it. */
object SemanticsModifiers {
    /** modifier.semantics(mergeDescendants, properties) */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)

    /** modifier.semantics(mergeDescendants, properties), as lowered Java code passes the block and holds the result. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun applySemantics(modifier: Modifier, mergeDescendants: Boolean, properties: UnaryFunction): UiModifier =
        modifier.semantics(mergeDescendants, properties as (SemanticsPropertyReceiver) -> Unit) as UiModifier
}
