package unnamed

/** The plan menu's items under the name ToggleSwitchContent gives them: ComposeLambda kind 0 (same constructor). */
typealias SwitchContentLambda = ComposeLambda
