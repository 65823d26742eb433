package app.functional

import android.content.Context
import androidx.navigation.NavController

/**
 * The home's clicks: kind 2 (the speed section) opens the speed test, kind 3 (no plan yet) the plan form for a new
 * plan, kind 4 (the plan list) the data plan screen. [context] is the section's.
 */
class MenuClickAction(private val context: Context, private val navController: m5.c0_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val route = when (kind) {
            2 -> "speed_test_screen"
            3 -> "add_or_edit_data_plan_screen?edit_plan_id={edit_plan_id}"
            else -> "data_plan_screen"
        }
        (navController as NavController).navigate(route)
    }
}
