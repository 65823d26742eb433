// gRPC's round-robin balancer state under the names the merged subchannel listener in e_2 uses.
package balancer

import rpc.AddressGroup
import rpc.StateInfo
import rpc.StateListener
import rpc.Subchannel

/** A listener's last state, forwarded only while not paused. */
class StateHolder {
    @JvmField
    var lastState: StateInfo? = null

    @JvmField
    var paused = false
}

/** Holds a subchannel's current state. */
class StateRef(@JvmField var value: Any?)

abstract class SubchannelBalancer {
    interface Helper {
        fun refresh()
    }

    @JvmField
    val subchannels: MutableMap<AddressGroup, Subchannel> = HashMap()

    abstract val helper: Helper

    abstract fun updateState()

    companion object {
        private val states = java.util.WeakHashMap<Subchannel, StateRef>()

        @JvmStatic
        fun getStateRef(subchannel: Subchannel): StateRef =
            synchronized(states) { states.getOrPut(subchannel) { StateRef(null) } }
    }
}
