package app.cell

import android.app.Application
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import app.dispatch.DispatchRunnable
import app.speedtest2.TelephonyStateListener
import cells.CellRecord
import cellstate.CellInfo2
import modules.CallDropModule
import modules.CellModule
import modules.NetworkTypeStats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone-state listener fills a subscription's readings, and the KPI modules count its samples. */
@RunWith(RobolectricTestRunner::class)
class CellKpiTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aSignalReadingKeepsTheLteValuesInTheirRangesOnly() {
        val cell = CellInfo2(1)
        // RSRQ -50 dB is below the defined -34
        val lte = CellSignalStrengthLte(-70, -95, -50, 120, 9, 4)
        val strength = SignalStrength(CellSignalStrengthCdma(), CellSignalStrengthGsm(), CellSignalStrengthWcdma(),
            CellSignalStrengthTdscdma(), lte, CellSignalStrengthNr())

        TelephonyStateListener(cell, 1).onSignalStrengthsChanged(strength)

        assertEquals(-95, cell.lteRsrp)
        assertEquals(Int.MAX_VALUE, cell.lteRsrq)
        assertEquals(1, cell.signalUpdates)
    }

    @Test
    fun theVoiceModuleCountsIncomingAndOutgoingCallsFromTheCallStates() {
        val module = DisplayModelContinuation(context)
        val subscription = 7001
        fun sample(callState: Int) = PassiveTask(1, module, arrayOf(CellInfo2(subscription).apply {
            serviceState = 0
            networkType = TelephonyManager.NETWORK_TYPE_LTE
            this.callState = callState
        })).run()

        // ringing, answered, hung up; then dialled and hung up
        listOf(1, 2, 0, 2, 2, 0).forEach { sample(it) }

        val stats = module.statsBySubscription.getValue(subscription)
        assertEquals(1, stats.incomingCalls)
        assertEquals(1, stats.outgoingCalls)
        assertEquals(1, stats.incomingCallSamples)
        assertEquals(2, stats.outgoingCallSamples)
        assertEquals(6, stats.lteSamples)
    }

    @Test
    fun theNetworkTypeModuleCountsSamplesByCallAndDataActivity() {
        val module = CellModule(context, 24)
        fun record(type: Int, call: Int, data: Int) = CellRecord().apply {
            subscriptionId = 3
            networkType = type
            callState = call
            dataState = data
        }

        DispatchRunnable(24, module, arrayOf(
            record(TelephonyManager.NETWORK_TYPE_LTE, 0, TelephonyManager.DATA_CONNECTED),
            record(TelephonyManager.NETWORK_TYPE_LTE, 2, TelephonyManager.DATA_DISCONNECTED),
            record(TelephonyManager.NETWORK_TYPE_UMTS, 0, TelephonyManager.DATA_DISCONNECTED),
            // no call state: not counted
            record(TelephonyManager.NETWORK_TYPE_LTE, Int.MAX_VALUE, TelephonyManager.DATA_CONNECTED),
        )).run()

        val stats = module.statsBySubscription.getValue(3) as NetworkTypeStats
        assertEquals(listOf(1, 1, 1, 0), listOf(stats.lteData, stats.lteCall, stats.umtsIdle, stats.lteIdle))
    }

    @Test
    fun aCallRightAfterALossOfServiceCountsAsADropOnItsTechnology() {
        val module = CallDropModule(context)
        fun sample(service: Int, call: Int, type: Int) = DispatchRunnable(22, module, arrayOf(CellRecord().apply {
            subscriptionId = 4
            serviceState = service
            callState = call
            dataState = TelephonyManager.DATA_CONNECTED
            networkType = type
        })).run()

        sample(ServiceState.STATE_IN_SERVICE, TelephonyManager.CALL_STATE_IDLE, TelephonyManager.NETWORK_TYPE_LTE)
        sample(ServiceState.STATE_OUT_OF_SERVICE, TelephonyManager.CALL_STATE_IDLE, TelephonyManager.NETWORK_TYPE_LTE)
        sample(ServiceState.STATE_IN_SERVICE, TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.NETWORK_TYPE_LTE)

        val stats = module.statsBySubscription.getValue(4)
        assertEquals(listOf(1, 0, 0), listOf(stats.lteDrops, stats.wcdmaDrops, stats.gsmDrops))
    }
}
