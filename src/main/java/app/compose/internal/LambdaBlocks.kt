package app.compose.internal

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Material's Scaffold slot defaults that TokenKeys wraps (ComposableSingletons$ScaffoldKt's lambdas),
 * under R8's merged lambda class: the empty top bar, bottom bar, floating action button and drawer
 * contents, which draw nothing.
 */
class LambdaBlocks private constructor() : @Composable () -> Unit {
    @Composable
    override fun invoke() {
    }

    companion object {
        @JvmField
        val primary = LambdaBlocks()

        @JvmField
        val secondary = LambdaBlocks()

        @JvmField
        val quaternary = LambdaBlocks()

        @JvmField
        val quinary = LambdaBlocks()

        @JvmField
        val senary = LambdaBlocks()

        @JvmField
        val octonary = LambdaBlocks()
    }
}

/** The Scaffold's default snackbar hosts, SnackbarHost(state), as [LambdaBlocks] holds its empty slots. */
class OtherLambdaBlocks private constructor() : @Composable (SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(state: SnackbarHostState) {
        SnackbarHost(state)
    }

    companion object {
        @JvmField
        val tertiary = OtherLambdaBlocks()

        @JvmField
        val septenary = OtherLambdaBlocks()
    }
}
