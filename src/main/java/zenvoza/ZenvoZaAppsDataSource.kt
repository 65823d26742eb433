package zenvoza

/** The zero-rated apps store under the name the plan form uses. */
typealias ZenvoZaAppsDataSource = app.zenvoza.ZenvoZaAppInfoRepository
