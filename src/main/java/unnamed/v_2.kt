package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import runtime.runComposable

/**
 * R8's bucket of small composable lambdas; kind 11 (the one built here) is an info card's button
 * content: the label of [first] (an lm.h_2).
 */
class v_2(private val first: Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer, changed as Int) { Text((first as lm.h_2).c) }
        return Unit
    }
}
