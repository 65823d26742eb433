@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.dataplan2

/**
 * The add-or-edit plan screen's view model under the name the screen's sheets and actions give it: the build has it
 * as ZenvoZaAppsViewModel (its save is SavePlanDetailsJob, its refresh the zero-rated apps' load). Its events go to
 * reduce and its date to the date picker under the names they read (unnamed's LibraryMemberNames).
 */
typealias MainViewModel = ZenvoZaAppsViewModel
