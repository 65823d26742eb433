package bj

/**
 * The type of the components file's shared holder field (sharedHolder). Nothing in the code reads, sets or
 * calls that field, so nothing tells what it holds: it has no members.
 */
interface h1
