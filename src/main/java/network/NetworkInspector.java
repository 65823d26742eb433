package network;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Reads the operator the device is registered with. */
public final class NetworkInspector {
    private static final NetworkInspector instance = new NetworkInspector();

    public static NetworkInspector getInstance() {
        return instance;
    }

    /** The registered operator's MCC+MNC, or "". */
    public static String getOperatorInfo(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager == null ? null : telephonyManager.getNetworkOperator();
        return operator == null ? "" : operator;
    }
}
