/*
 * Bridges an Android service binding to a PassiveWorker. On connection it stores a reply Messenger
 * backed by a ServiceMessageHandler and a Messenger for the service binder on the worker, and
 * marks the worker bound. It then sends one message with what 1 carrying the four strings held
 * here. On disconnection it clears the service Messenger and the bound flag.
 */
package speedtest.callbacks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.core.ServiceMessageHandler;
import app.util.AppUtils;

import com.bradania.android.sdk.Workers.PassiveWorker;

public final class PassiveWorkerConnection implements ServiceConnection {

    public final PassiveWorker worker;
    public final String customerTag;
    public final String customerId;
    public final String locationStr;
    public final String uniqueId;

    /**
     * The parameter order differs from the field order: uniqueId comes second and locationStr
     * third.
     */
    public PassiveWorkerConnection(PassiveWorker passiveWorker, String uniqueId, String locationStr, String customerTag, String customerId) {
        this.worker = passiveWorker;
        this.uniqueId = uniqueId;
        this.locationStr = locationStr;
        this.customerTag = customerTag;
        this.customerId = customerId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        AppUtils.logMessage("PassiveWorker::onServiceConnected() -> " + componentName.toString());
        PassiveWorker passiveWorker = this.worker;
        ServiceMessageHandler messageHandler = new ServiceMessageHandler(passiveWorker, 3);
        passiveWorker.replyMessenger = new Messenger(messageHandler);
        passiveWorker.serviceMessenger = new Messenger(iBinder);
        // The messengers must be in place before the send below, because replyTo reads
        // replyMessenger.
        passiveWorker.isServiceBound = true;
        Bundle commandBundle = new Bundle();
        commandBundle.putString("uniqueID", uniqueId);
        commandBundle.putString("customerTag", customerTag);
        commandBundle.putString("customerID", customerId);
        commandBundle.putString("locationStr", locationStr);
        // The null Handler means no local target; what 1 is the command code and the bundle
        // travels as obj.
        Message commandMessage = Message.obtain(null, 1, commandBundle);
        commandMessage.replyTo = passiveWorker.replyMessenger;
        try {
            passiveWorker.serviceMessenger.send(commandMessage);
        } catch (RemoteException e) {
            AppUtils.logStackTrace(e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        AppUtils.logMessage("PassiveWorker::onServiceDisconnected() -> " + componentName.toString());
        PassiveWorker passiveWorker = this.worker;
        // replyMessenger is left in place; only the service side and the bound flag are reset.
        passiveWorker.serviceMessenger = null;
        passiveWorker.isServiceBound = false;
    }
}
