package channels

/** kotlinx.coroutines' SendChannel, which a snapshot apply observer sends the changed set to. */
typealias SignalChannel = kotlinx.coroutines.channels.SendChannel<Any?>
