package xh;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AppUtils;

/**
 * The cells the telephony service lists now, with the serving cell's GSM, WCDMA and LTE readings
 * (null when not on that technology) and the GSM bit error rates seen.
 */
public final class CellInfoProvider {
    public final List<CellInfo> cells;
    public final ArrayList<Integer> bitErrorRates = new ArrayList<>();
    private Integer gsmSignal;
    private Integer wcdmaSignal;
    private Integer lteRsrp;
    private Integer lteRsrq;

    public CellInfoProvider(List<CellInfo> cells) {
        this.cells = cells;
        for (CellInfo cell : cells) {
            if (!cell.isRegistered()) {
                continue;
            }
            if (cell instanceof CellInfoGsm) {
                gsmSignal = ((CellInfoGsm) cell).getCellSignalStrength().getDbm();
                bitErrorRates.add(((CellInfoGsm) cell).getCellSignalStrength().getBitErrorRate());
            } else if (cell instanceof CellInfoWcdma) {
                wcdmaSignal = ((CellInfoWcdma) cell).getCellSignalStrength().getDbm();
            } else if (cell instanceof CellInfoLte) {
                lteRsrp = ((CellInfoLte) cell).getCellSignalStrength().getRsrp();
                lteRsrq = ((CellInfoLte) cell).getCellSignalStrength().getRsrq();
            }
        }
    }

    public static CellInfoProvider collect(Context context, TelephonyManager telephonyManager) {
        List<CellInfo> cells = null;
        try {
            cells = telephonyManager == null ? null : telephonyManager.getAllCellInfo();
        } catch (SecurityException e) {
            AppUtils.logStackTrace(e);
        }
        return new CellInfoProvider(cells == null ? Collections.emptyList() : cells);
    }

    public static CellInfoProvider getCellInfo(Context context, TelephonyManager telephonyManager) {
        return collect(context, telephonyManager);
    }

    public Integer getGsmSignal() {
        return gsmSignal;
    }

    public Integer getWcdmaSignal() {
        return wcdmaSignal;
    }

    public Integer getLteRsrp() {
        return lteRsrp;
    }

    public Integer getLteRsrq() {
        return lteRsrq;
    }
}
