package common

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.flow.StateFlow
import runtime.loweredAs
import runtime.runComposable
import support.updateNode

/** Compose calls as lowered code makes them (library members; the app's own are marked below). */
object ComposeKit {
    /** The runtime's Updater.set: [value] remembered and, on insert or a change, applied to the node with [setter]. */
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) = updateNode<Any?, Any?>(composer, value, setter)

    /** mutableStateOf(value, policy) */
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    /** flow.collectAsState() */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> {
        var state: State<T>? = null
        runComposable(composer, 0) { state = flow.collectAsState() }
        return state!!
    }

    /** painterResource(id) */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter {
        var painter: Painter? = null
        runComposable(composer, changed) { painter = painterResource(id) }
        return painter!!
    }

    /**
     * modifier.navigationBarsPadding(); the float and the mask [defaults] (both bits set in every call) stand for the
     * arguments R8 left in the call, which pass nothing.
     */
    @JvmStatic
    fun navigationBarsPadding(modifier: Modifier, @Suppress("UNUSED_PARAMETER") unused: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.navigationBarsPadding()

    /** Compose UI's Dialog(onDismissRequest, properties, content); bit 1 of [defaults] leaves the properties default. */
    @JvmStatic
    fun DialogBox(onDismissRequest: () -> Unit, properties: DialogProperties?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            Dialog(onDismissRequest, if ((defaults and 2) != 0) DialogProperties() else properties!!, loweredAs(content))
        }
}
