package app.viewmodel

/** The app-info screen's view model (an app's details and requested permissions) under the name the onboarding2 routines use. */
typealias AppInfoViewModel = vm.AppInfoViewModel
