package d

/** R8's name for androidx.activity's ActivityResultLauncher. */
typealias m_2 = androidx.activity.result.ActivityResultLauncher<Any?>
