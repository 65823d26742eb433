package n5

import androidx.navigation.NavHostController

/**
 * R8's name for the screens' pop-and-navigate lambda, which the build has as app.datausage.ui.NavigationLambda (kind 1:
 * back to data_plan_screen; 2 and the other unlisted kinds: pop), built here from the controller lowered code holds.
 */
@Suppress("UNCHECKED_CAST")
fun r_2(navController: m5.c0_2, actionId: Int): () -> Unit =
    app.datausage.ui.NavigationLambda(navController as NavHostController, actionId) as () -> Unit
