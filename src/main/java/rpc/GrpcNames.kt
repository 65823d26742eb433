// gRPC's load-balancer types under the names the merged subchannel listener in e_2 uses
// (io.grpc EquivalentAddressGroup, Attributes, ConnectivityState(Info), LoadBalancer.Subchannel and
// SubchannelStateListener, and a cancellable scheduled runnable).
package rpc

import java.net.SocketAddress

enum class ConnectivityState { CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN }

class StateInfo(@JvmField val state: ConnectivityState)

class Attributes private constructor() {
    companion object {
        @JvmField
        val EMPTY = Attributes()
    }
}

data class AddressGroup(val addresses: List<SocketAddress>, val attributes: Attributes)

interface Subchannel {
    fun addressGroup(): AddressGroup

    fun requestConnection()
}

interface StateListener {
    fun a(newState: StateInfo?)
}

class ManagedRunnable(private val task: Runnable) : Runnable {
    @Volatile
    @JvmField
    var cancelled = false

    override fun run() {
        if (!cancelled) task.run()
    }
}
