package app.actions

/** An app row's click under the name app.compose.ListItemComposable gives it: unnamed.ActionLambda (kind 12 opens the app's usage). */
typealias ItemClickAction = unnamed.ActionLambda
