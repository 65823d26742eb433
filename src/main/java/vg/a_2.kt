package vg

import androidx.compose.runtime.Composer
import app.screens.ComposeScreens

/** R8's holder of app composables; only the members the code calls. */
object a_2 {
    /**
     * A plan's row of the plan screen's list: ComposeScreens' plan header (the plan's use, edit and delete), drawn for
     * [item] at [height]; bit 0 of [defaults] stands for the context's default (the composition's).
     */
    @JvmStatic
    fun B(context: android.content.Context?, item: ui.ListItem, height: Float, onEdit: () -> Any?, onDelete: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        ComposeScreens.DataPlanHeader(context, item, height, { onEdit() }, { onDelete() }, composer, changed, defaults)
}
