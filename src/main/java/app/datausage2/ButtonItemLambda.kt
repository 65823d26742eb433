/*
 * Holds a three-argument composable lambda that draws one of two UI pieces, chosen by the variant
 * its constructor sets. Variant 0 draws a string-resource label with a padding modifier and a text
 * style. Variant 1 reads a Boolean from a MutableState and remembers a toggle callback keyed on
 * the click callback. It then draws the row through renderTopBarWithBack and adds a 24-unit
 * spacer. Both branches return early when the masked flags allow it and the composer is skipping.
 */
package app.datausage2

import actions.ButtonItemLambda2
import core.Unit as UnitAlias
import functions.Callback
import functions.ModifierFactory
import kotlin.jvm.internal.Lambda
import layout.PaddingValues
import material.Text
import runtime.ComposeScope
import runtime.Composer
import runtime.Composer_Empty
import runtime.MutableState
import text.TextStyle
import ui.Modifiers
import app.util.AppUtils
import widgets.renderTopBarWithBack

class ButtonItemLambda : Lambda<Any?>, ModifierFactory {
    /**
     * 0 selects the padded-label branch and any other value the toggle-row branch; the
     * constructors set only 0 or 1.
     */
    @JvmField val variant: Int
    @JvmField val textRes: Int
    /**
     * PaddingValues for variant 0, the click Callback for variant 1; invoke casts by variant, so a
     * mismatched value throws ClassCastException.
     */
    @JvmField val paddingOrAction: Any?
    @JvmField val styleOrState: Any?

    constructor(textRes: Int, state: MutableState<Any?>, onClick: Callback) : super(3) {
        variant = 1
        this.textRes = textRes
        paddingOrAction = onClick
        styleOrState = state
    }

    /**
     * Label form: the padding goes into the shared action slot and the style into the state slot.
     */
    constructor(padding: PaddingValues, textRes: Int, style: TextStyle) : super(3) {
        variant = 0
        paddingOrAction = padding
        this.textRes = textRes
        styleOrState = style
    }

    /**
     * p1 is not read; p2 is the scope, also cast to Composer, and p3 carries the changed flags as
     * a Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                // Button content: a padded text label
                val scope = p2 as ComposeScope
                val flags = (p3 as Number).toInt()
                // Skipping is possible only when the masked bits are exactly 16: flags 16 qualify,
                // while 17 or 80 fall through and render.
                if ((flags and 0x51) == 16) {
                    val composer = scope as Composer
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return UnitAlias
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.p(Modifiers, paddingOrAction as PaddingValues)
                Text(
                    AppUtils.getStringResource(textRes, scope), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    styleOrState as TextStyle, scope, 0, 0, 65532
                )
            }
            else -> {
                // List item: a toggle row followed by a spacer
                val scope = p2 as ComposeScope
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val composer = scope as Composer
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return UnitAlias
                    }
                }
                val state = styleOrState as MutableState<Any?>
                val checked = state.value as Boolean
                val text = AppUtils.getStringResource(textRes, scope)
                val composer = scope as Composer
                // The replaceable group wraps only the remember step, and end(false) must close it
                // before the row is drawn.
                composer.startReplaceableGroup(1567418708)
                val callback = paddingOrAction as Callback
                val callbackChanged = composer.changed(callback)
                var remembered = composer.rememberedValue()
                // A new ButtonItemLambda2 is built only on first composition (EMPTY) or when the
                // callback changed; otherwise the stored instance is reused.
                if (callbackChanged || remembered === Composer_Empty.EMPTY) {
                    remembered = ButtonItemLambda2(3, state, callback)
                    composer.updateRememberedValue(remembered)
                }
                val onToggle = remembered as Callback
                composer.end(false)
                renderTopBarWithBack(checked, text, onToggle, composer, 0, 0)
                androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.d_2.d(Modifiers, 24), composer)
            }
        }
        // Both branches return the Unit alias, because the Lambda contract needs an Any result.
        return UnitAlias
    }
}
