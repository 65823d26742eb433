package unnamed

/** LaunchActionLambda under the name the app-usage screen builds it by (kind 4: show the filter sheet). */
typealias SheetLaunchAction = LaunchActionLambda
