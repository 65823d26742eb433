package widgets

import androidx.compose.runtime.Composer

/** The back top bar (app.compose2.renderTopBarWithBack) as lowered code calls it: ComposeUtils.SwitchRow. */
fun renderTopBarWithBack(backEnabled: Boolean, title: String, onBack: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
    app.core2.ComposeUtils.SwitchRow(backEnabled, title, onBack, composer, changed, defaults)
