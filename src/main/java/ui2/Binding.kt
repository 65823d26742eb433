package ui2

/**
 * The ids a new entry must not see (the Compose runtime's SnapshotIdSet, internal there): the
 * entries still open when it is taken.
 */
class Binding(@JvmField val ids: Set<Int>)
