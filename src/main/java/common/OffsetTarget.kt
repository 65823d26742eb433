package common

/**
 * What an offset reported to the components' callback type (app.compose2.AppComponents.onOffset)
 * applies to. Nothing implements that callback or reports an offset, so nothing tells the targets: it
 * has no members.
 */
interface OffsetTarget
