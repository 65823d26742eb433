package lambdas

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import functions.UnaryFunction

/**
 * An image's semantics block: its content [description], with the Image role (kind 2, the icon's;
 * no other kind is built).
 */
class DescriptionSemantics(private val description: String, private val kind: Int) : UnaryFunction {
    override fun invoke(receiver: Any?): Any? {
        val semantics = receiver as SemanticsPropertyReceiver
        semantics.contentDescription = description
        semantics.role = Role.Image
        return Unit
    }
}
