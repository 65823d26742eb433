package app.ui.lambda

import androidx.activity.result.ActivityResultLauncher

/** activity-compose's result launcher (ManagedActivityResultLauncher) under its R8 name: `a` is launch. */
class m_2<I>(private val launcher: ActivityResultLauncher<I>) {
    fun a(input: I) = launcher.launch(input)
}
