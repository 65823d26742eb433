package cells;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AppUtils;
import cellstate.CellInfo2;

/**
 * A KPI sample of one subscription: service, call and data state (also as the legacy
 * default-subscription readings), network type, the serving cell's signal and the cells heard.
 * Integer.MAX_VALUE marks a state not available.
 */
public final class CellRecord {
    public int subscriptionId;
    public int serviceState = Integer.MAX_VALUE;
    public int callState = Integer.MAX_VALUE;
    public int legacyCallState = Integer.MAX_VALUE;
    public int dataState = Integer.MAX_VALUE;
    public int legacyDataState = Integer.MAX_VALUE;
    public int networkType = Integer.MAX_VALUE;
    public SignalSnapshot signal;
    public List<CellInfo> cellInfoList = Collections.emptyList();

    /** A sample of every subscription, taken now. */
    public static CellRecord[] readAll(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        List<CellInfo> cells = Collections.emptyList();
        int legacyCall = Integer.MAX_VALUE;
        int legacyData = Integer.MAX_VALUE;
        try {
            if (telephonyManager != null) {
                List<CellInfo> all = telephonyManager.getAllCellInfo();
                cells = all == null ? cells : all;
                legacyCall = telephonyManager.getCallState();
                legacyData = telephonyManager.getDataState();
            }
        } catch (SecurityException e) {
            AppUtils.logStackTrace(e);
        }
        ArrayList<CellRecord> records = new ArrayList<>();
        for (CellInfo2 info : CellInfo2.getAll(context)) {
            info.load(context);
            CellRecord record = new CellRecord();
            record.subscriptionId = info.subscriptionId;
            record.serviceState = info.serviceState;
            record.callState = info.callState;
            record.dataState = info.dataState;
            record.networkType = info.networkType;
            record.legacyCallState = legacyCall;
            record.legacyDataState = legacyData;
            record.cellInfoList = cells;
            record.signal = snapshotOf(info);
            records.add(record);
        }
        return records.toArray(new CellRecord[0]);
    }

    private static Integer value(int reading) {
        return reading == Integer.MAX_VALUE ? null : reading;
    }

    private static SignalSnapshot snapshotOf(CellInfo2 info) {
        SignalSnapshot snapshot = new SignalSnapshot();
        snapshot.gsmRssi = value(info.gsmDbm);
        snapshot.wcdmaRscp = value(info.wcdmaDbm);
        snapshot.lteRsrp = value(info.lteRsrp);
        snapshot.lteRsrq = value(info.lteRsrq);
        snapshot.nrRsrp = value(info.nrSsRsrp);
        snapshot.nrRsrq = value(info.nrSsRsrq);
        snapshot.technology = snapshot.nrRsrp != null ? "Nr" : snapshot.lteRsrp != null ? "Lte"
                : snapshot.wcdmaRscp != null ? "Wcdma" : snapshot.gsmRssi != null ? "Gsm" : "";
        return snapshot;
    }
}
