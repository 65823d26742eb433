package contracts

/**
 * AndroidX activity's ActivityResultContracts.StartActivityForResult: the permission page's launcher starts the
 * system settings screen for the permission with an Intent (app.onboarding.PermissionRequestAction), and its result
 * handler reads the system state afterwards.
 */
typealias RequestPermissionContract = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
