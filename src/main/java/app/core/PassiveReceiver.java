package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.bradania.android.sdk.Workers.PassiveWorker;

import app.util.AppUtils;

/**
 * Kind 5: the passive worker's receiver of the SDK's status broadcasts. A "PM_CLT" broadcast asks
 * the bound measurement service to change its living time ("lt", ms).
 */
public final class PassiveReceiver extends BroadcastReceiver {
    private final Object target;
    private final int kind;

    public PassiveReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PassiveWorker worker = (PassiveWorker) target;
        if (!"PM_CLT".equals(intent.getStringExtra("state")) || worker.serviceMessenger == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("serviceLivingTime", intent.getLongExtra("lt", 0L));
        try {
            worker.serviceMessenger.send(Message.obtain(null, 6, bundle));
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
    }
}
