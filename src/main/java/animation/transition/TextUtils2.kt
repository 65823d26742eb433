package animation.transition

import androidx.compose.runtime.Composer

/** Lambdas that R8 merged into this class. */
object TextUtils2 {
    /** Remembers, in the current slot, a click that runs onClick (kind 4). */
    @JvmStatic
    fun rememberClick(onClick: () -> Unit, kind: Int, composer: Composer): () -> Unit {
        val click = ClickForwarder(onClick)
        composer.updateRememberedValue(click)
        return click
    }
}

/** A click that runs onClick. */
private class ClickForwarder(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
