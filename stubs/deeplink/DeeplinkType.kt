// Stands for the deep-link helper library's link kinds (the library is not served): a route the helper handles
// for every app, or one the app handles itself.
package deeplink

enum class DeeplinkType {
    Common,
    AppSpecific
}
