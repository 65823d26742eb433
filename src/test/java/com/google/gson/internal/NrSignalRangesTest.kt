package com.google.gson.internal

import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import app.speedtest2.TelephonyStateListener
import cellstate.CellInfo2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone-state listener keeps a 5G NR reading only within d_2's ranges. */
@RunWith(RobolectricTestRunner::class)
class NrSignalRangesTest {
    @Test
    fun readingsOutsideTheirRangesAreNotKept() {
        val cell = CellInfo2(1)
        // CSI-RSRP -100, CSI-RSRQ -10, CSI-SINR 30 (above 23), SS-RSRP -90, SS-RSRQ -30 (below -20), SS-SINR 30
        val nr = CellSignalStrengthNr(-100, -10, 30, -90, -30, 30)
        val strength = SignalStrength(CellSignalStrengthCdma(), CellSignalStrengthGsm(), CellSignalStrengthWcdma(),
            CellSignalStrengthTdscdma(), CellSignalStrengthLte(), nr)

        TelephonyStateListener(cell, 1).onSignalStrengthsChanged(strength)

        assertEquals(-90, cell.nrSsRsrp)
        assertEquals(Int.MAX_VALUE, cell.nrSsRsrq)
        assertEquals(30, cell.nrSsSinr)
        assertEquals(-100, cell.nrCsiRsrp)
        assertEquals(-10, cell.nrCsiRsrq)
        assertEquals(Int.MAX_VALUE, cell.nrCsiSinr)
    }

    @Test
    fun aLoadedCellReadsItsNrQualityToo() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSignalStrength(SignalStrength(CellSignalStrengthCdma(),
            CellSignalStrengthGsm(), CellSignalStrengthWcdma(), CellSignalStrengthTdscdma(), CellSignalStrengthLte(),
            CellSignalStrengthNr(-100, -10, 10, -90, -12, 10)))

        val cell = CellInfo2(SubscriptionManager.INVALID_SUBSCRIPTION_ID).apply { load(context) }

        assertEquals(-90 to -12, cell.nrSsRsrp to cell.nrSsRsrq)
    }
}
