package platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner

/**
 * Compose UI's Android composition locals, as lowered code reads them from their file class
 * (AndroidCompositionLocals_androidKt, which Kotlin code can't name): [a] LocalConfiguration, [b] LocalContext,
 * [f] LocalView.
 */
object AndroidCompositionLocals {
    @JvmField
    val a: ProvidableCompositionLocal<Configuration> = LocalConfiguration

    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext

    @JvmField
    val f: ProvidableCompositionLocal<View> = LocalView

    /** LocalLifecycleOwner (Compose UI's, which forwards to lifecycle-runtime-compose's) */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner> = androidx.compose.ui.platform.LocalLifecycleOwner
}
