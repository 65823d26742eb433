/*
 * Re-invokes one of three composables with arguments captured at construction, using two shared
 * Any? slots whose type depends on variant. Variant 0 renders renderTopBarWithBack, variant 1
 * renders DataUsageContent and variant 2 renders ContinueButton. The two-argument invoke unboxes
 * the scope and dispatches through when. Each callee gets the stored changed value with bit 1 set,
 * passed through updateChangedFlags, plus the stored defaults.
 */
package app.datausage2

import android.content.Context
import core.Unit as UnitAlias
import functions.Callback
import functions.ComposableContent
import kotlin.jvm.internal.Lambda
import runtime.ComposeScope
import runtime.updateChangedFlags
import screens.ContinueButton
import screens.DataUsageContent
import stats.UsageSummary
import widgets.renderTopBarWithBack

class TextButtonLambda : Lambda<Any?>, ComposableContent {
    @JvmField val variant: Int
    /**
     * A String label for variants 0 and 1, an Android Context for variant 2.
     */
    @JvmField val labelOrContext: Any?
    @JvmField val enabled: Boolean
    /**
     * A Callback for variants 0 and 2, a UsageSummary for variant 1; the casts in invoke rely on
     * this pairing.
     */
    @JvmField val actionOrSummary: Any?
    @JvmField val changed: Int
    @JvmField val defaults: Int

    /**
     * Variant 2 takes the context first, unlike the other two constructors.
     */
    constructor(context: Context, enabled: Boolean, onClick: Callback, changed: Int, defaults: Int) : super(2) {
        variant = 2
        labelOrContext = context
        this.enabled = enabled
        actionOrSummary = onClick
        this.changed = changed
        this.defaults = defaults
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        invoke(p1 as ComposeScope, (p2 as Number).toInt())
        return UnitAlias
    }

    /**
     * Variant 1 stores the summary in the action slot, so DataUsageContent receives it from there.
     */
    constructor(summary: UsageSummary, enabled: Boolean, label: String, changed: Int, defaults: Int) : super(2) {
        variant = 1
        actionOrSummary = summary
        this.enabled = enabled
        labelOrContext = label
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Variant 0; any variant other than 0 or 1 falls to the ContinueButton branch.
     */
    constructor(enabled: Boolean, label: String, onClick: Callback, changed: Int, defaults: Int) : super(2) {
        variant = 0
        this.enabled = enabled
        labelOrContext = label
        actionOrSummary = onClick
        this.changed = changed
        this.defaults = defaults
    }

    fun invoke(scope: ComposeScope, changedFlags: Int) {
        // The variant picks which composable is restarted
        when (variant) {
            0 -> renderTopBarWithBack(enabled, labelOrContext as String, actionOrSummary as Callback, scope, updateChangedFlags(changed or 1), defaults)
            1 -> DataUsageContent(actionOrSummary as UsageSummary, enabled, labelOrContext as String, scope, updateChangedFlags(changed or 1), defaults)
            else -> ContinueButton(labelOrContext as Context, enabled, actionOrSummary as Callback, scope, updateChangedFlags(changed or 1), defaults)
        }
    }
}
