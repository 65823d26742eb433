/*
 * Loops while the service flag is set. Each pass samples traffic, formats the rx and tx byte
 * differences as speeds, refreshes the overlay on the main thread, and stops the service once
 * overlay permission is gone.
 */
package floatingwindow

import android.provider.Settings
import format.formatSpeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.feature.menu.floatingwindow.FloatingWindowService

class ServiceMonitorCoroutine(
    private val service: FloatingWindowService
) {
    suspend fun run() {
        while( FloatingWindowService.running ) {
            service.trafficSampler.sample()
            service.downloadSpeeds = formatSpeed(service.trafficSampler.lastRxBytes - service.trafficSampler.rxBytes)
            service.uploadSpeeds = formatSpeed(service.trafficSampler.lastTxBytes - service.trafficSampler.txBytes)
            // Views are touched only on the main thread; withContext suspends until the refresh is
            // done.
            withContext(Dispatchers.Main) {
                refreshSpeedOverlay(service)
            }
            // the overlay cannot stay without the permission
            if (!Settings.canDrawOverlays(service)) {
                service.hideWindow()
                service.stopSelf()
            }
        }
    }
}
