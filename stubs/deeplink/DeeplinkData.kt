// Stands for the deep-link helper library's parsed link (the library is not served): scheme, kind, host and
// query parameters, as the app parses them.
package deeplink

data class DeeplinkData(
    val scheme: String,
    val type: DeeplinkType,
    val host: String,
    val params: Map<String, String>
)
