package app.dataplan2

import app.zenvoza.ZenvoZaAppInfoRepository
import zeroratedapps.AppInfo

// The zero-rated apps store's calls the plan form makes, over its DAO.

suspend fun ZenvoZaAppInfoRepository.getZenvoZaAppsByPlanId(planId: Int): List<AppInfo> =
    zenvoZaAppInfoDAO.getZenvoZaApps(planId)

suspend fun ZenvoZaAppInfoRepository.insertZenvoZaApps(apps: List<AppInfo>) = zenvoZaAppInfoDAO.insertAll(apps)

suspend fun ZenvoZaAppInfoRepository.deleteZenvoZaApp(packageName: String, planId: Int) =
    zenvoZaAppInfoDAO.deleteZenvoZaApp(packageName, planId)
