package scope

/**
 * The type of the components file's app-wide scope fields (sharedScope, applicationScope). Nothing in the
 * code reads, sets or calls those fields, so nothing tells what the scope holds: it has no members.
 */
interface ApplicationScope
