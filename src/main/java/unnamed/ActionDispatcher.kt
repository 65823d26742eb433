/*
 * Function object whose invoke runs the supplied source and picks what to return by mode: mode 2
 * checks that the result is a File with the required extension, mode 3 passes the result through,
 * and other modes discard it and return Unit.
 */
package unnamed

import java.io.File

class ActionDispatcher(
    val source: () -> Any?,
    val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            2 -> {
                // the supplied file must carry the preferences extension
                val file = source() as File
                val name = file.name
                // Example: settings.preferences_pb passes, settings.pb yields pb and throws, and a
                // name with no dot also throws.
                if (name.substringAfterLast('.', "") != "preferences_pb") {
                    val message = "File extension for file: " + file +
                        " does not match required extension for Preferences file: preferences_pb"
                    throw IllegalStateException(message)
                }
                return file
            }
            3 -> return source()
            else -> {
                source()
                return Unit
            }
        }
    }
}
