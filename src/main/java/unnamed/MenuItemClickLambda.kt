package unnamed

import android.content.Context

/**
 * The plan menu's edit and delete clicks (kinds 0, 1) as the menu's items build them, over the menu's open flag of
 * any type: the build has them as AnalyticsClickAction, whose flag is the menu's Boolean state.
 */
@Suppress("UNCHECKED_CAST")
fun MenuItemClickLambda(context: Context, action: () -> Unit, flag: y0.n1_2<*>, mode: Int): AnalyticsClickAction =
    AnalyticsClickAction(context, action, flag as y0.n1_2<Boolean>, mode)
