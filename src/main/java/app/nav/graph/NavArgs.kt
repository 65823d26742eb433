package app.nav.graph

/**
 * The nav graphs' argument set-ups and the bottom-up paywall's transitions, as the graphs name them: R8's shared
 * instances of [NavEntryConfig] (kinds 6-25 set an argument's type, 0-5 map a transition).
 */
object NavArgs {
    @JvmField val DATA_USAGE_INTERVAL = NavEntryConfig.ARG_22
    @JvmField val EDIT_PLAN_ID = NavEntryConfig.ARG_23
    @JvmField val SHOW_INTERSTITIAL_AD = NavEntryConfig.ARG_24
    @JvmField val USAGE_APP_UID = NavEntryConfig.ARG_6
    @JvmField val USAGE_APP_PACKAGE = NavEntryConfig.ARG_7
    @JvmField val USAGE_IS_SYSTEM_APP = NavEntryConfig.ARG_8
    @JvmField val USAGE_INTERVAL_ID = NavEntryConfig.ARG_9
    @JvmField val USAGE_TIME_PERIOD = NavEntryConfig.ARG_10
    @JvmField val USAGE_SETTINGS_DATA_SELECTED = NavEntryConfig.ARG_11
    @JvmField val USAGE_MOBILE_SELECTED = NavEntryConfig.ARG_12
    @JvmField val USAGE_WIFI_SELECTED = NavEntryConfig.ARG_13
    @JvmField val USAGE_ROAMING_SELECTED = NavEntryConfig.ARG_14
    @JvmField val USAGE_LAST_RADIO_TEXT = NavEntryConfig.ARG_15
    @JvmField val USAGE_TOTAL_TIME = NavEntryConfig.ARG_16
    @JvmField val USAGE_CUSTOM_DATE = NavEntryConfig.ARG_17
    @JvmField val INFO_APP_UID = NavEntryConfig.ARG_19
    @JvmField val INFO_APP_PACKAGE = NavEntryConfig.ARG_20
    @JvmField val INFO_IS_SYSTEM_APP = NavEntryConfig.ARG_21
    @JvmField val ARTICLE_ID = NavEntryConfig.ARG_25

    /** The bottom-up paywall: it slides in from the bottom and out to it; popping back to it and leaving it forward have none. */
    @JvmField val PAYWALL_ENTER = NavEntryConfig.ARG_1
    @JvmField val PAYWALL_POP_ENTER = NavEntryConfig.ARG_3
    @JvmField val PAYWALL_EXIT = NavEntryConfig.ARG_2
    @JvmField val PAYWALL_POP_EXIT = NavEntryConfig.ARG_5
}

/** The onboarding graph's argument set-up (its goal, a nullable text), as NavHostBuilder names it. */
object ArgumentSpecs {
    @JvmField val selectedGoal = NavEntryConfig.ARG_18
}
