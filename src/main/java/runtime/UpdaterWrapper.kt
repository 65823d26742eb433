@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/**
 * The SkippableUpdater that a layout's modifier materializer (androidx.compose.ui.layout.a_2.j) is
 * invoked with; its constructor is the runtime's published-internal one.
 */
fun UpdaterWrapper(composer: Composer): Any = SkippableUpdater<ComposeUiNode>(composer)
