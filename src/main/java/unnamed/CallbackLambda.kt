package unnamed

/** The plan form's continue hands its save click (kind 13) on under this name: the same three-capture lambda ActionRunner. */
typealias CallbackLambda = ActionRunner
