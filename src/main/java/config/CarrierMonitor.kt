package config

/** The carrier monitor's timing: how long it waits before it is destroyed (TimingConfig reads it). */
object CarrierMonitor {
    /** No line of the app gives the value: one second, as the app's other short waits (delay(1000)). */
    const val DESTROY_DELAY_MS: Long = 1000L
}
