package floatingwindow

import app.probe.ProbeUtils

/** The floating window screen's event: the overlay service is (or is not) running. */
data class ServiceStatusChange(val isServiceRunning: Boolean) : ProbeUtils()
