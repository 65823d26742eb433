@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNUSED_PARAMETER")

package app.functions

import androidx.compose.runtime.Composer

/**
 * Compile-time name (see names.StandsFor) of Compose UI's own content lambda in WrappedComposition.setContent:
 * the owner's composition locals (and its inspection tables, keyboard and bounds effects) around the content. The
 * build points each reference at the library's class and opens its constructor (build/ComposeBridges.java).
 */
@names.StandsFor("androidx.compose.ui.platform.WrappedComposition\$setContent\$1\$1")
internal open class WrappedContentLambda(wrapper: CompositionWrapper, content: Function2<Composer, Int, Unit>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit = throw UnsupportedOperationException()
}
