package policy;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Whether logs from a country must not carry the device's unique id: the countries listed
 * (ISO codes, comma-separated) under SPROBE_RESTRICTED_COUNTRIES in the default preferences.
 */
public final class ConnectionCheck {
    private ConnectionCheck() {
    }

    public static boolean isRestricted(Context context, String countryCode) {
        if (countryCode == null || countryCode.isEmpty()) {
            return false;
        }
        String list = PreferenceManager.getDefaultSharedPreferences(context).getString("SPROBE_RESTRICTED_COUNTRIES", "");
        for (String code : list.split(",")) {
            if (code.trim().equalsIgnoreCase(countryCode.toUpperCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
