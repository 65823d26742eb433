package ui.widget

import units.DpValue

/** Default of CompositionLocalsKt.LocalDensityProvider: the minimum size of an interactive element, 48 dp. */
class DefaultValueLambdas private constructor() : () -> Any? {
    override fun invoke(): Any? = DpValue(48f)

    companion object {
        @JvmField
        val sharedInstance = DefaultValueLambdas()

        @JvmField
        val minSizeFactory = sharedInstance
    }
}
