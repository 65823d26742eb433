package unnamed

import android.content.Context
import androidx.lifecycle.ViewModelProvider

/** The app's view-model factory ([ViewModelFactory]) for [context] and [modelType], as the usage screen makes it. */
fun ContextFactoryLambda(context: Context?, modelType: Int): ViewModelProvider.Factory = ViewModelFactory(context as Any, modelType)
