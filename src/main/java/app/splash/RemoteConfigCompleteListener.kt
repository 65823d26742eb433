package app.splash

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remote-config listener under the name the splash start-up builds it by: SplashConfigListener,
 * whose update or migrate dialog goes to the view-model's dialog controller and holds the splash.
 * Every end of the fetch runs onComplete; a failure's own listener runs onFailure.
 */
@Suppress("FunctionName")
internal fun SplashViewModel.RemoteConfigCompleteListener(
    context: Context,
    remoteConfig: FirebaseRemoteConfig,
    onComplete: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onFailure: () -> Unit,
): SplashConfigListener = SplashConfigListener(
    context,
    remoteConfig,
    { content ->
        isUpdateDialogShowing.value = true
        dialogController.show(content)
    },
    onComplete,
)
