package storage

import android.content.Context

/** The app's settings file under the name the menu's view model (Java) takes it by; see app.util.SharedPrefUtil. */
class SharedPrefUtil(context: Context) : app.util.SharedPrefUtil(context)
