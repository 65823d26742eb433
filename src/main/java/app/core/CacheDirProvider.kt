package app.core

import android.content.Context
import java.io.File

/** Gives a context's cache directory, as the menu's merged lambdas (ids 1 and 2) ask for it. */
object CacheDirProvider {
    @JvmStatic
    fun provide(context: Context): File = context.cacheDir
}
