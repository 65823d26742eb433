// Stands for the deep-link helper library's common routes (the library is not served): the hosts the helper
// itself handles for every app; any other host is the app's own.
package deeplink

object CommonDeeplinks {
    @JvmField
    val routes: Set<String> = setOf("webview", "browser", "soft_update")
}
