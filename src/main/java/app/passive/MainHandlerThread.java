package app.passive;

import android.content.Context;
import android.location.Location;
import android.os.HandlerThread;

import com.bradania.android.sdk.Room.AppDatabase;
import com.bradania.android.sdk.Workers.PassiveWorker;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.cell.ChatSession;
import app.cell.DisplayModelContinuation;
import app.core.ServiceMessageHandler;
import app.util.AppUtils;
import backup.BackupLogEntry;
import modules.CallDropModule;
import modules.CellModule;
import modules.DataUsageModule;

/**
 * The passive measurement session's own thread. Its handler takes 0 (start the sampling and worker
 * threads), 1 (stop them and save) and 2 (save); saving uploads what the modules gathered as the
 * session's log, or keeps it in the backup log when the upload fails.
 */
public final class MainHandlerThread extends HandlerThread {
    public final Context context;
    public Location location;
    public Thread workerThread;
    public final List<Module> modules = new ArrayList<>();
    public ServiceMessageHandler handler;
    public String uniqueId;
    public String customerTag;
    public String customerId;
    public final long startTime = System.currentTimeMillis();

    /** A session over the passive KPI modules: throughput, voice, call drops, and the cell and data modules. */
    public MainHandlerThread(Context context) {
        super("MainHandlerThread");
        this.context = context;
        modules.add(new ChatSession(context));
        modules.add(new DisplayModelContinuation(context));
        modules.add(new CallDropModule(context));
        for (int kind : new int[] {23, 24, 25, 28, 29}) {
            modules.add(new CellModule(context, kind));
        }
        modules.add(new DataUsageModule(context, 26));
        modules.add(new DataUsageModule(context, 27));
    }

    /** Starts the thread, its handler and then the session. */
    public void startSession() {
        start();
        handler = new ServiceMessageHandler(this, getLooper(), 5);
        handler.sendEmptyMessage(0);
    }

    public void saveData() {
        try {
            JSONObject json = new JSONObject();
            json.put("UniqueID", uniqueId);
            json.put("CustomerTag", customerTag);
            json.put("CustomerID", customerId);
            json.put("StartTime", startTime);
            json.put("EndTime", System.currentTimeMillis());
            if (location != null) {
                json.put("Lat", location.getLatitude());
                json.put("Lon", location.getLongitude());
                json.put("Acc", location.getAccuracy());
            }
            JSONObject moduleData = new JSONObject();
            for (Module module : modules) {
                moduleData.put(module.getName(), module.toJson());
            }
            json.put("Modules", moduleData);
            String payload = json.toString();
            if (!PassiveWorker.sendLogPm(context, payload)) {
                BackupLogEntry entry = new BackupLogEntry();
                entry.timestamp = System.currentTimeMillis();
                entry.type = "logPassive";
                entry.payload = payload;
                AppDatabase.getDatabase(context).backupLogDao().insert(new BackupLogEntry[]{entry});
            }
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
    }
}
