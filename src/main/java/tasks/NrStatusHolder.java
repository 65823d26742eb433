package tasks;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.work.ListenableWorker;

import com.bradania.android.sdk.data.model.ProbeConfig;
import com.google.gson.Gson;

import app.speedtest2.TelephonyStateListener;
import app.util.AppUtils;
import di.ApiService;
import location.ResultCallback;
import prefs.AppPreferences;
import qp.ApiResponse;

/**
 * Kind 18, the config task of ConfigWorker: reads the 5G NSA status (result[0]: 100 active, 101
 * available, MAX_VALUE none; TelephonyStateListener kind 4 fills it), asks the config API for the
 * probe configuration, keeps it, and tells the callback whether that worked.
 */
public final class NrStatusHolder implements Runnable {
    public final Integer[] result = {null};
    public TelephonyManager telephonyManager;
    private final Object owner;
    private final Object callback;
    private final Object location;
    private final int kind;

    public NrStatusHolder(Object owner, Object callback, Object location, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = ((ListenableWorker) owner).getApplicationContext();
        boolean success = false;
        try {
            readNrStatus(context);
            AppPreferences.load(context);
            String url = AppPreferences.configUrl + "?packageName=" + context.getPackageName()
                    + "&nrStatus=" + result[0];
            if (location != null) {
                url += "&lat=" + ((Location) location).getLatitude() + "&lon=" + ((Location) location).getLongitude();
            }
            ApiResponse response = ((ApiService) com.google.gson.internal.e_2.b().c).getText(url).execute();
            if (response.isSuccessful() && response.body() != null) {
                String json = (String) response.body();
                new Gson().fromJson(json, ProbeConfig.class);
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString(AppPreferences.PROBE_CONFIG_KEY, json).apply();
                success = true;
            }
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
        ((ResultCallback) callback).onResult(success);
    }

    /** Listens once for the service state on a looper of this thread, for at most 3 s. */
    private void readNrStatus(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            result[0] = Integer.MAX_VALUE;
            return;
        }
        Looper.prepare();
        TelephonyStateListener listener = new TelephonyStateListener(this, 4);
        Looper looper = Looper.myLooper();
        new Thread(() -> {
            try {
                for (int i = 0; i < 30 && result[0] == null; i++) {
                    Thread.sleep(100L);
                }
            } catch (InterruptedException e) {
                // quit below
            }
            looper.quitSafely();
        }).start();
        try {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE);
            Looper.loop();
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
        if (result[0] == null) {
            result[0] = Integer.MAX_VALUE;
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
