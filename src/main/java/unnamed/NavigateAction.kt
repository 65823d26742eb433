package unnamed

/**
 * ActionLambda under the name the app-usage screen builds it by, as the click it is there (kind 10: open the app's
 * info route for [uid], [appPackage] and [isSystem]); its result, Unit for that kind, is the click's.
 */
@Suppress("UNCHECKED_CAST")
fun NavigateAction(navController: Any?, uid: Any?, appPackage: Any?, isSystem: Any?, kind: Int): () -> Unit =
    ActionLambda(navController, uid, appPackage, isSystem, kind) as () -> Unit
