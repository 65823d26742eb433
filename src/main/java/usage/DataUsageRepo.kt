package usage

typealias DataUsageRepo = app.data.DataPlanUsageRepository
