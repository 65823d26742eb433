package unnamed

/** The settings and sheet clicks (kinds 11 and 15) under the name ComposeLambda gives them: the same lambda ActionLambda. */
typealias ClickActionLambda = ActionLambda
