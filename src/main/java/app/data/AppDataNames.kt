package app.data

typealias AppEntry = entity.AppEntry

typealias AppUsageData = app.usage.AppTimeUsageData

typealias TopApps = homestate.TopApps

typealias AppsRepository = apps.AppsRepository
