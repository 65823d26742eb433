/*
 * In kind 0, wraps a Binding and both stored functions into a BoundEntry that carries a fresh id
 * from a shared counter. Every other kind runs the first function and then the second on the same
 * argument.
 */
package ui2

class SequencedAction(
    private val kind: Int,
    private val first: (Any?) -> Any?,
    private val second: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val binding = arg as Binding
                // Reading and incrementing the shared id under the lock keeps two concurrent calls
                // here from taking the same id.
                val nextSequenceId = synchronized(EntryIds.lock) {
                    val id = EntryIds.nextId
                    EntryIds.nextId++
                    id
                }
                return BoundEntry(nextSequenceId, binding, first, second)
            }
            else -> {
                first(arg)
                second(arg)
                return Unit
            }
        }
    }
}
