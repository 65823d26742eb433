package activity

/** AndroidX activity's OnBackPressedDispatcherOwner. */
typealias BackDispatcherOwner = androidx.activity.OnBackPressedDispatcherOwner
