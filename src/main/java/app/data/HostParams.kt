package app.data

/** The plan usage calculator under the name its other callers use. */
typealias HostParams = DataPlanUsageRepository
