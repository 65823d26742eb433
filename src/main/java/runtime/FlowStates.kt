package runtime

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

/** collectAsState for kotlin.jvm.internal.l_2, which can't name Compose types. */
object FlowStates {
    /** flow.collectAsState(initial) in the composition of composer; the Lazy's value reads the state's. */
    @JvmStatic
    fun collect(flow: Any, initial: Any?, composer: Any): Lazy<Any?> {
        var collected: State<Any?>? = null
        @Suppress("UNCHECKED_CAST")
        runComposable(composer as Composer, 0) { collected = (flow as Flow<Any?>).collectAsState(initial) }
        val state = collected!!
        return object : Lazy<Any?> {
            override val value: Any?
                get() = state.value

            override fun isInitialized(): Boolean = true
        }
    }
}
