package store

/**
 * The store a pending write completes under (its monitor): the last kind of R8's merged
 * `app.functions.FunctionDispatcher` completes a write while holding it. Which library's store this is, nothing in
 * the tree tells; the dispatcher only locks on it.
 */
typealias FileStore = Any
