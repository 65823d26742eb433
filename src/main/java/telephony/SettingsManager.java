package telephony;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import java.util.List;

import app.util.AppUtils;

/** The SDK's access to the telephony services and subscription ids. */
public final class SettingsManager {
    private static final SettingsManager instance = new SettingsManager();

    public static SettingsManager getInstance() {
        return instance;
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static Integer getDefaultDataSubId() {
        int id = SubscriptionManager.getDefaultDataSubscriptionId();
        return id == SubscriptionManager.INVALID_SUBSCRIPTION_ID ? null : id;
    }

    public static Integer getDataSubscriptionId() {
        return getDefaultDataSubId();
    }

    public static Integer getDefaultSubId() {
        int id = SubscriptionManager.getDefaultSubscriptionId();
        return id == SubscriptionManager.INVALID_SUBSCRIPTION_ID ? null : id;
    }

    public static Integer getDefaultSubscriptionId() {
        return getDefaultSubId();
    }

    public static Integer getVoiceSubscriptionId() {
        int id = SubscriptionManager.getDefaultVoiceSubscriptionId();
        return id == SubscriptionManager.INVALID_SUBSCRIPTION_ID ? null : id;
    }

    /** The active subscriptions as "subId_<id>" objects with their carrier, country and slot. */
    public static JSONObject getSubscriptionsInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
            List<SubscriptionInfo> list = manager == null ? null : manager.getActiveSubscriptionInfoList();
            if (list != null) {
                for (SubscriptionInfo info : list) {
                    JSONObject subscription = new JSONObject();
                    subscription.put("CarrierName", String.valueOf(info.getCarrierName()));
                    subscription.put("CountryIso", info.getCountryIso());
                    subscription.put("SimSlotIndex", info.getSimSlotIndex());
                    json.put("subId_" + info.getSubscriptionId(), subscription);
                }
            }
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
        return json;
    }
}
