// Stand-in for the device-data report to the telemetry server (an outside service the build
// cannot reach): startOperation2 writes the report's occasion to the log instead of sending it.
package app.telemetry

import android.content.Context
import android.util.Log

class DeviceDataReporter(private val context: Context) {
    fun startOperation2() {
        Log.i("DeviceDataReporter", "daily device data report for ${context.packageName}")
    }
}
