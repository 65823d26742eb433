package floatingwindow

import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.feature.menu.floatingwindow.FloatingWindowService

/** Shows the service's last download and upload speeds in the overlay. */
fun refreshSpeedOverlay(service: FloatingWindowService) {
    service.downloadSpeedView?.text =
        service.getString(R.string.speed_value, service.downloadSpeeds.speed, service.downloadSpeeds.unit)
    service.uploadSpeedView?.text =
        service.getString(R.string.speed_value, service.uploadSpeeds.speed, service.uploadSpeeds.unit)
}
