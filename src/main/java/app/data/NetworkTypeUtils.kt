/*
 * Static helpers that describe the device's connectivity and the app's network type codes. The
 * codes map to colours and text labels, where -1 and 3 both mean no internet. The class also
 * checks whether an active connection exists and writes timestamped debug logs. It also adds up
 * the bytes used by a list of app UIDs on one network type. Every helper lives in the companion
 * object and is exposed as a static method.
 */
package app.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.resources.AppColors
import oh.mypackage.hasnoname.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NetworkTypeUtils {
    
    companion object {
        const val NETWORK_TYPE_NO_INTERNET = -1
        const val NETWORK_TYPE_MOBILE = 0
        const val NETWORK_TYPE_ROAMING = 1
        const val NETWORK_TYPE_WIFI = 2
        const val NETWORK_TYPE_NO_INTERNET_V2 = 3
        
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            // This returns true only when an active network exists and has Wi-Fi, cellular,
            // Ethernet or Bluetooth transport. A missing network, missing capabilities or any
            // thrown exception gives false.
            return try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork ?: return false
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
                
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            } catch (exception: Exception) {
                false
            }
        }
        
        @JvmStatic
        fun logWithTimestamp(tagLog: String, timestamp: Long, message: String) {
            // A new 12-hour formatter with an AM/PM marker is built per call. The formatted time
            // is appended to the message with no separator.
            val dateFormat: DateFormat = SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH)
            Log.d(tagLog, "$message${dateFormat.format(Date(timestamp))}")
        }
        
        @JvmStatic
        fun logWithCalendar(tagLog: String, message: String, calendar: Calendar) {
            val dateFormat: DateFormat = SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH)
            Log.d(tagLog, "$message${dateFormat.format(calendar.time)}")
        }
        
        @JvmStatic
        fun getNetworkTypeConstant(networkType: Int): Long {
            // Each code maps to a Long colour from AppColors. -1 and any unknown code fall through
            // to the default colour.
            return when (networkType) {
                NETWORK_TYPE_MOBILE -> AppColors.mobileColor
                NETWORK_TYPE_ROAMING -> AppColors.roamingColor
                NETWORK_TYPE_WIFI -> AppColors.wifiColor
                NETWORK_TYPE_NO_INTERNET_V2 -> AppColors.noInternetColor
                else -> AppColors.defaultColor
            }
        }
        
        @JvmStatic
        fun getNetworkTypeLabel(context: Context, networkType: Int): String {
            // An unknown code gives an empty string rather than throwing.
            return when (networkType) {
                NETWORK_TYPE_NO_INTERNET -> context.getString(R.string.no_internet_connection)
                NETWORK_TYPE_MOBILE -> context.getString(R.string.mobile_data)
                NETWORK_TYPE_ROAMING -> context.getString(R.string.roaming_data)
                NETWORK_TYPE_WIFI -> context.getString(R.string.wifi_data)
                NETWORK_TYPE_NO_INTERNET_V2 -> context.getString(R.string.no_internet_connection)
                else -> ""
            }
        }
        
        @JvmStatic
        fun sumZenvoZaUsage(
            zenvoZaAppsList: ArrayList<Number>,
            dataUsageUtil: AppUsageTracker,
            networkType: Int
        ): Long {
            // An empty list returns 0 without touching the reader. Otherwise each UID is narrowed
            // to Int, and its bytes for the network type are summed.
            if (zenvoZaAppsList.isEmpty()) return 0L
            return zenvoZaAppsList.sumOf { uid ->
                with(dataUsageUtil.statsReader) {
                    val uidInt = uid.toInt()
                    // Only the bytes on the plan's network type.
                    getBytesForUid(uidInt, networkType)
                }
            }
        }
    }
}
