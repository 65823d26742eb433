package cellstate;

import android.content.Context;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import xh.CellInfoProvider;

/**
 * One subscription's radio state: operator, network type, call, data and service state, and the
 * signal readings of each radio technology. Integer.MAX_VALUE marks a reading not available.
 */
public final class CellInfo2 {
    public int subscriptionId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;
    public String operatorKey = "";
    public String operatorName = "";
    public int networkType = Integer.MAX_VALUE;
    public int voiceCallState = Integer.MAX_VALUE;
    public int callState = Integer.MAX_VALUE;
    public int dataState = Integer.MAX_VALUE;
    public int serviceState = Integer.MAX_VALUE;
    public String serviceStateText;
    public String signalStrengthText;
    public long signalTimestamp;
    public int signalUpdates;
    public String duplexMode;
    public int channelNumber = Integer.MAX_VALUE;
    public int[] cellBandwidths;
    /** The cell readings of the last collection, when one was made. */
    public CellInfoProvider nrCell;
    public int cdmaDbm = Integer.MAX_VALUE;
    public int cdmaEcio = Integer.MAX_VALUE;
    public int cdmaLevel = Integer.MAX_VALUE;
    public int evdoSnr = Integer.MAX_VALUE;
    public int gsmBitErrorRate = Integer.MAX_VALUE;
    public int gsmBitErrorRateRaw = Integer.MAX_VALUE;
    public int gsmDbm = Integer.MAX_VALUE;
    public int gsmDbmRaw = Integer.MAX_VALUE;
    public int gsmLevel = Integer.MAX_VALUE;
    public int gsmTimingAdvance = Integer.MAX_VALUE;
    public int gsmSignal = Integer.MAX_VALUE;
    public int lteCqi = Integer.MAX_VALUE;
    public int lteLevel = Integer.MAX_VALUE;
    public int lteRsrp = Integer.MAX_VALUE;
    public int lteRsrpRaw = Integer.MAX_VALUE;
    public int lteRsrq = Integer.MAX_VALUE;
    public int lteRsrqRaw = Integer.MAX_VALUE;
    public int lteRssi = Integer.MAX_VALUE;
    public int lteRssnr = Integer.MAX_VALUE;
    public int lteTimingAdvance = Integer.MAX_VALUE;
    public int nrCsiRsrp = Integer.MAX_VALUE;
    public int nrCsiRsrq = Integer.MAX_VALUE;
    public int nrCsiSinr = Integer.MAX_VALUE;
    public int nrLevel = Integer.MAX_VALUE;
    public int nrSsRsrp = Integer.MAX_VALUE;
    public int nrSsRsrq = Integer.MAX_VALUE;
    public int nrSsSinr = Integer.MAX_VALUE;
    public int tdscdmaLevel = Integer.MAX_VALUE;
    public int tdscdmaRscp = Integer.MAX_VALUE;
    public int wcdmaDbm = Integer.MAX_VALUE;
    public int wcdmaDbmRaw = Integer.MAX_VALUE;
    public int wcdmaSignal = Integer.MAX_VALUE;

    public CellInfo2(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /** One entry per active subscription, or one for the default subscription when none is listed. */
    public static ArrayList<CellInfo2> getAll(Context context) {
        ArrayList<CellInfo2> cells = new ArrayList<>();
        try {
            SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
            List<SubscriptionInfo> list = manager == null ? null : manager.getActiveSubscriptionInfoList();
            if (list != null) {
                for (SubscriptionInfo info : list) {
                    cells.add(new CellInfo2(info.getSubscriptionId()));
                }
            }
        } catch (SecurityException e) {
            AppUtils.logStackTrace(e);
        }
        if (cells.isEmpty()) {
            cells.add(new CellInfo2(SubscriptionManager.getDefaultSubscriptionId()));
        }
        return cells;
    }

    /** A signal reading arrived. */
    public void onSignalUpdate() {
        signalUpdates++;
    }

    /** Reads the subscription's operator, network type, states and signal from the telephony service. */
    public void load(Context context) {
        TelephonyManager base = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (base == null) {
            return;
        }
        TelephonyManager telephonyManager = subscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID
                ? base : base.createForSubscriptionId(subscriptionId);
        try {
            operatorKey = telephonyManager.getNetworkOperator();
            operatorName = telephonyManager.getNetworkOperatorName();
            networkType = telephonyManager.getDataNetworkType();
            dataState = telephonyManager.getDataState();
            callState = telephonyManager.getCallStateForSubscription();
            if (telephonyManager.getServiceState() != null) {
                serviceState = telephonyManager.getServiceState().getState();
            }
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
        SignalStrength strength = telephonyManager.getSignalStrength();
        if (strength != null) {
            signalStrengthText = strength.toString();
            for (CellSignalStrength cell : strength.getCellSignalStrengths()) {
                if (cell instanceof CellSignalStrengthLte) {
                    lteRsrp = ((CellSignalStrengthLte) cell).getRsrp();
                    lteRsrq = ((CellSignalStrengthLte) cell).getRsrq();
                    lteLevel = cell.getLevel();
                } else if (cell instanceof CellSignalStrengthNr) {
                    nrSsRsrp = ((CellSignalStrengthNr) cell).getSsRsrp();
                    nrSsRsrq = ((CellSignalStrengthNr) cell).getSsRsrq();
                    nrLevel = cell.getLevel();
                } else if (cell instanceof CellSignalStrengthWcdma) {
                    wcdmaDbm = cell.getDbm();
                    wcdmaSignal = cell.getDbm();
                } else if (cell instanceof CellSignalStrengthGsm) {
                    gsmDbm = cell.getDbm();
                    gsmSignal = cell.getDbm();
                    gsmBitErrorRate = ((CellSignalStrengthGsm) cell).getBitErrorRate();
                    gsmLevel = cell.getLevel();
                } else if (cell instanceof CellSignalStrengthCdma) {
                    cdmaDbm = cell.getDbm();
                    cdmaLevel = cell.getLevel();
                } else if (cell instanceof CellSignalStrengthTdscdma) {
                    tdscdmaRscp = ((CellSignalStrengthTdscdma) cell).getRscp();
                    tdscdmaLevel = cell.getLevel();
                }
            }
        }
    }

    private static void put(JSONObject json, String key, int value) throws Exception {
        if (value != Integer.MAX_VALUE) {
            json.put(key, value);
        }
    }

    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("subscriptionId", subscriptionId);
        json.put("operatorKey", operatorKey);
        json.put("operatorName", operatorName);
        put(json, "networkType", networkType);
        put(json, "callState", callState);
        put(json, "dataState", dataState);
        put(json, "serviceState", serviceState);
        put(json, "channelNumber", channelNumber);
        if (duplexMode != null) {
            json.put("duplexMode", duplexMode);
        }
        put(json, "cdmaDbm", cdmaDbm);
        put(json, "cdmaEcio", cdmaEcio);
        put(json, "cdmaLevel", cdmaLevel);
        put(json, "evdoSnr", evdoSnr);
        put(json, "gsmBitErrorRate", gsmBitErrorRate);
        put(json, "gsmBitErrorRateRaw", gsmBitErrorRateRaw);
        put(json, "gsmDbm", gsmDbm);
        put(json, "gsmDbmRaw", gsmDbmRaw);
        put(json, "gsmLevel", gsmLevel);
        put(json, "gsmTimingAdvance", gsmTimingAdvance);
        put(json, "gsmSignal", gsmSignal);
        put(json, "lteCqi", lteCqi);
        put(json, "lteLevel", lteLevel);
        put(json, "lteRsrp", lteRsrp);
        put(json, "lteRsrpRaw", lteRsrpRaw);
        put(json, "lteRsrq", lteRsrq);
        put(json, "lteRsrqRaw", lteRsrqRaw);
        put(json, "lteRssi", lteRssi);
        put(json, "lteRssnr", lteRssnr);
        put(json, "lteTimingAdvance", lteTimingAdvance);
        put(json, "nrCsiRsrp", nrCsiRsrp);
        put(json, "nrCsiRsrq", nrCsiRsrq);
        put(json, "nrCsiSinr", nrCsiSinr);
        put(json, "nrLevel", nrLevel);
        put(json, "nrSsRsrp", nrSsRsrp);
        put(json, "nrSsRsrq", nrSsRsrq);
        put(json, "nrSsSinr", nrSsSinr);
        put(json, "tdscdmaLevel", tdscdmaLevel);
        put(json, "tdscdmaRscp", tdscdmaRscp);
        put(json, "wcdmaDbm", wcdmaDbm);
        put(json, "wcdmaDbmRaw", wcdmaDbmRaw);
        put(json, "wcdmaSignal", wcdmaSignal);
        return json;
    }
}
