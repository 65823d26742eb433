package events

/**
 * The result the components' callback type (app.compose2.AppComponents.onResult) receives. Nothing
 * implements that callback or builds a result, so nothing tells what a result holds: it has no members.
 */
interface ResponseData
