@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.dataplan2

/** The plan form's view model under the name its save click gives it (unnamed.ActionRunner kind 13): ZenvoZaAppsViewModel. */
typealias DataPlanViewModel = ZenvoZaAppsViewModel
