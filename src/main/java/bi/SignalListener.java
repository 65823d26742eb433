package bi;

import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.cell.PassiveTask;
import ci.Callback;

/**
 * A one-shot listener a PassiveTask runs on its looper thread. Kind 0 puts the first signal
 * strength's text into the task's String[1] target; kind 1 tells the task's Callback target of the
 * first service state. Either way it stops listening and ends the looper.
 */
public final class SignalListener extends PhoneStateListener {
    private final PassiveTask task;
    private final TelephonyManager telephonyManager;
    private final int kind;

    public SignalListener(PassiveTask task, TelephonyManager telephonyManager, int kind) {
        this.task = task;
        this.telephonyManager = telephonyManager;
        this.kind = kind;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        if (kind == 0) {
            ((String[]) task.target)[0] = String.valueOf(signalStrength);
            finish();
        }
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        if (kind == 1) {
            if (task.target != null) {
                ((Callback) task.target).onComplete();
            }
            finish();
        }
    }

    private void finish() {
        telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            looper.quit();
        }
    }
}
