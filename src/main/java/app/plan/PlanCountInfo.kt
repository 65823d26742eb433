package app.plan

/** The zero-rated apps choice: shown or not, and how many apps the plan zero-rates. */
data class PlanCountInfo(val showZenvoZaAppsChoice: Boolean, val numberOfZenvoZaApps: Int)
