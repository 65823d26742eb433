package ui

import androidx.compose.runtime.Composer
import app.util.renderToggleSwitch
import runtime.loweredAs

/** The plan sheet's weekly start-day picker (renderToggleSwitch) as the floating window's ActionLambda restarts it. */
fun ValuePicker(
    value: Long, index: Int, onClick: () -> Unit, onChange: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
) = renderToggleSwitch(value, index, onClick, loweredAs(onChange), composer, changed, defaults)
