package contracts

/** AndroidX activity's ActivityResultContracts.RequestPermission. */
typealias RequestPermissionContract = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
