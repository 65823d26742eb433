/*
 * Runs one of many small task bodies, chosen by an integer kind, against two untyped objects given
 * at construction. run() casts target and payload to the types the chosen kind expects, so a
 * mismatched pair fails with a ClassCastException only when the task runs. Most kinds fold arrays
 * of CellRecord samples into per-subscription statistics objects held in a module's
 * statsBySubscription map, creating each entry the first time a subscription appears. Other kinds
 * report billing timeouts, forward futures and locations, or measure device traffic. toString
 * gives kind 16 its own description.
 */
package app.dispatch;

import android.content.Context;
import android.location.Location;
import android.net.TrafficStats;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import workmodel.ConstraintTrackingWorker;

import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.bradania.android.sdk.Services.PassiveMeasurementsService;

import async.PendingFuture;
import async.ResultCallback;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.BillingService;
import billing.BooleanHolder;
import billing.DetailsResponseListener;
import billing.QueryResponseListener;
import cells.CellRecord;
import cells.SignalSnapshot;
import constraints.ConditionController;
import eventloop.LatencyTester;
import executors.SerialQueue;
import futures.InternalFuture;
import jobs.JobRunner;
import listeners.ServiceLocationCallback;
import app.location.LocationSink;
import menu.MenuCallback;
import menu.MenuModel;
import modules.CallDataStats;
import modules.CallDropModule;
import modules.CallDropStats;
import modules.CellDetailStats;
import modules.CellModule;
import modules.DataSpeedStats;
import modules.DataUsageModule;
import modules.NetworkTypeStats;
import modules.PoorDominanceStats;
import modules.ServiceStateStats;
import modules.TransitionStats;
import common.EventTracker;
import common.EventType;
import common.NetworkUtils;
import nodes.ValueNode;
import payloads.JobPayload;
import recreate.Recreator;
import results.FutureHelper;
import scheduling.DeferredWorkTracker;
import telephony.SettingsManager;
import speed.ResultHolder;
import speed.SpeedMonitor;
import speed.TrafficSpeed;
import tasks.LocationFetchTask;
import tasks.LocationUpdateTask;
import text.ToStringBuilder;
import trackers.StateTracker;
import app.util.AppUtils;
import workmodel.WorkItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run() and in toString(); any value without its own case in run() falls
     * to the default branch, which expects a CellModule target and a CellRecord[] payload.
     */
    public final int kind;
    /**
     * Typed only as Object: each case casts target and payload itself, so the pair must match what
     * that kind's branch casts to.
     */
    public final Object target;
    public final Object payload;

    /**
     * Stores the three values as given with no checks, so null or wrongly typed objects show up
     * only when run() or toString() uses them.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same as the other constructor, with the payload given first and the kind last.
     */
    public DispatchRunnable(Object first, Object second, int kindMarker) {
        this.kind = kindMarker;
        this.payload = first;
        this.target = second;
    }

    @Override
    public final void run() {
        // The kind selects which task body this instance runs.
        switch (kind) {
            // Opens the overflow popup held in payload for the presenter in target, after first
            // telling the menu callback that the menu mode changed.
            case 0: {

                MenuPresenter appCompatDelegate = (MenuPresenter) target;
                MenuModel delegate = appCompatDelegate.menu;
                // The model and its callback may each be absent; the notification is skipped in
                // either case.
                if (delegate != null) {
                    MenuCallback menu = delegate.callback;
                    if (menu != null) {
                        menu.onMenuModeChange(delegate);
                    }
                }

                View menuView = (View) appCompatDelegate.menuView;

                // A null window token means the menu view is not attached to a window, so no popup
                // is shown or recorded.
                if (menuView != null && menuView.getWindowToken() != null) {
                    // payload is cast to CellSnapshot only after the view check passes, so a
                    // detached view never touches it.
                    CellSnapshot snapshot = (CellSnapshot) payload;
                    // A popup that is already visible is only recorded; a hidden one is shown at
                    // offset 0,0 and recorded, but only if it has an anchor view, otherwise
                    // overflowPopup keeps its old value.
                    if (snapshot.isShowing()) {
                        appCompatDelegate.overflowPopup = snapshot;
                    } else if (snapshot.anchorView != null) {
                        snapshot.showPopup(0, 0, false, false);
                        appCompatDelegate.overflowPopup = snapshot;
                    }
                }

                // Cleared on every path, including the skipped ones, so the presenter sees no
                // pending open request once this has run.
                appCompatDelegate.postedOpenRunnable = null;
                return;
            }
            // Stops the object in payload by reflection, passing target as the token; the method
            // that takes a reason string is used when Recreator found it, and the two-argument one
            // otherwise.
            case 3: {
                try {
                    Object token = target;
                    Method method = Recreator.performStopWithReason;
                    if (method != null) {
                        method.invoke(payload, token, false, "AppCompat recreation");
                    } else {
                        Recreator.performStop.invoke(payload, token, false);
                    }
                } catch (RuntimeException e) {

                    // Only a plain RuntimeException, not a subclass, whose message begins with the
                    // given prefix is rethrown; any other runtime exception from the call is
                    // dropped without logging.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null) {
                        if (e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                    }
                } catch (Throwable e) {
                    // Checked failures from Method.invoke, such as InvocationTargetException, land
                    // here and are logged under the ActivityRecreator tag instead of thrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            }
            // Logs the id of the WorkItem in payload, then hands that item to the tracker's
            // scheduler as a one-element array.
            case 4: {
                androidx.work.o_2.e().c(DeferredWorkTracker.TAG, String.format("Scheduling work %s", ((WorkItem) payload).id));
                ((DeferredWorkTracker) target).scheduler.schedule(new WorkItem[] {(WorkItem) payload});
                return;
            }
            // Pushes the tracker's current state to every ConditionController in payload: each
            // stores it as currentValue and then updates its callback with it.
            case 5: {

                for (ConditionController onAccessibilityChangeListener : (List<ConditionController>) payload) {
                    // The state is re-read on each pass, so a change made while the loop runs
                    // reaches the controllers that come after it.
                    Object o = ((StateTracker) target).currentState;
                    onAccessibilityChangeListener.currentValue = o;
                    onAccessibilityChangeListener.updateCallback(onAccessibilityChangeListener.callback, o);
                }
                return;
            }
            case 6: {
                // The finally block makes scheduleNext run even when the task throws; without it a
                // failing task would leave the queue's following tasks unscheduled, while the
                // exception still propagates out of run().
                try {
                    ((Runnable) target).run();
                } finally {
                    ((SerialQueue) payload).scheduleNext();
                }
                return;
            }
            // The test of d and the call on f both happen while holding the monitor of c, so other
            // code synchronized on c sees the state before or after this step, never between.
            case 7: {

                // Retry when the constraints became unmet, otherwise forward the inner future.
                synchronized (((ConstraintTrackingWorker) target).c) {
                    if (((ConstraintTrackingWorker) target).d) {
                        ((ConstraintTrackingWorker) target).f.i(new androidx.work.l_2());
                    } else {
                        ((ConstraintTrackingWorker) target).f.k((PendingFuture) payload);
                    }
                }
                return;
            }
            // Timeout path for a details query: logs the TIMEOUT response through the
            // BillingService, then hands the same response to the listener.
            case 8: {
                BillingService sink = (BillingService) payload;
                DetailsResponseListener binder = (DetailsResponseListener) target;
                // Report the timeout result with an empty list.
                BillingResponse failure =
                BillingResponses.TIMEOUT;
                // The first code is 24 in every timeout branch here; only the second differs (9,
                // 11, 7, 3 and 13 for kinds 8, 10, 11, 13 and 14).
                sink.logResult(24, 9, failure);
                binder.onDetailsResponse(failure, zzco.zzl());
                return;
            }
            case 9: {
                // Poll-then-cancel pattern: if the future is neither
                // done nor cancelled, cancel it and run the failure
                // continuation.
                Future task = (Future) payload;
                if (!task.isDone() && !task.isCancelled()) {
                    Runnable fallback = (Runnable) target;
                    // cancel(true) may interrupt the task if it is running; the fallback runs only
                    // on this path, so a future that already finished or was already cancelled
                    // triggers nothing.
                    task.cancel(true);
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!");

                    // A null target is allowed: the future is still cancelled and the warning
                    // still logged, with no continuation run.
                    if (fallback != null) {
                        fallback.run();
                    }
                }
                return;
            }
            // Same timeout reporting as kind 8 with a different second log code, and the listener
            // receives null as its second argument.
            case 10: {
                BillingService sink = (BillingService) payload;
                com.revenuecat.purchases.google.usecase.c_2 responseListener =
                        (com.revenuecat.purchases.google.usecase.c_2) target;
                // Report the timeout result through the response listener.
                BillingResponse failure =
                BillingResponses.TIMEOUT;
                sink.logResult(24, 11, failure);
                responseListener.a(failure, null);
                return;
            }
            // The result handed over is a new mutable ArrayList made on each call, so the listener
            // may change it freely.
            case 11: {
                BillingService sink = (BillingService) payload;
                QueryResponseListener responseListener = (QueryResponseListener) target;
                // Report the timeout result with an empty result list.
                BillingResponse failure =
                BillingResponses.TIMEOUT;
                sink.logResult(24, 7, failure);
                responseListener.onQueryResponse(failure, new ArrayList<>());
                return;
            }
            // Here target is the response itself, not a listener; it goes to the broadcast
            // manager's purchases listener with a null purchase list, or only a warning is logged
            // when no listener is set. Nothing is passed to logResult on this path.
            case 12: {
                BillingService sink = (BillingService) payload;
                BillingResponse failure = (BillingResponse) target;
                if (sink.broadcastManager.purchasesUpdatedListener != null) {
                    sink.broadcastManager.purchasesUpdatedListener.onPurchasesUpdated(failure, null);
                } else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            // Timeout path whose listener takes only the response, with no second argument.
            case 13: {
                BillingService sink = (BillingService) payload;
                com.revenuecat.purchases.google.usecase.a_2 responseListener =
                        (com.revenuecat.purchases.google.usecase.a_2) target;
                // Report the timeout result through the response listener.
                BillingResponse failure =
                BillingResponses.TIMEOUT;
                sink.logResult(24, 3, failure);
                responseListener.c(failure);
                return;
            }
            case 14: {
                BillingService sink = (BillingService) payload;
                com.revenuecat.purchases.google.usecase.b_2 responseListener =
                        (com.revenuecat.purchases.google.usecase.b_2) target;
                // Report the timeout result through the response listener.
                BillingResponse failure =
                BillingResponses.TIMEOUT;
                sink.logResult(24, 13, failure);
                responseListener.a(failure, null);
                return;
            }
            case 15: {
                // Drop the calling thread to background priority and run the payload.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) payload).run();
                // The lowered priority stays on the thread after the payload returns, so if the
                // thread is reused, later work on it also runs at background priority.
                return;
            }
            // Completes the ResultCallback in target from the Future in payload through
            // resolveFuture.
            case 16: {
                resolveFuture();
                return;
            }
            case 17: {
                JobRunner.process((JobRunner) target, (JobPayload) payload);
                return;
            }
            case 18: {
                checkLocation2();
                return;
            }
            // Both location kinds pass the Location in payload to the callback of the task in
            // target; only the task type differs.
            case 19: {
                LatencyTester.deliverLocation(((LocationFetchTask) target).callback, (Location) payload);
                return;
            }
            case 20: {
                LatencyTester.deliverLocation(((LocationUpdateTask) target).callback, (Location) payload);
                return;
            }
            case 21: {
                try {
                    // Measure the traffic of the whole device over five seconds.
                    long rxBytesStart = TrafficStats.getTotalRxBytes();
                    long txBytesStart = TrafficStats.getTotalTxBytes();
                    // The thread sleeps for the whole window, so this branch blocks its caller for
                    // about five seconds.
                    NetworkUtils.sleep(5000);
                    long rxDiffBytes = TrafficStats.getTotalRxBytes() - rxBytesStart;
                    long txDiffBytes = TrafficStats.getTotalTxBytes() - txBytesStart;
                    // Byte deltas become megabits per second: multiply by 8 for bits, divide by
                    // the 5.0 s window and by 1,000,000. For example 1,000,000 received bytes give
                    // 8,000,000 / 5.0 / 1,000,000 = 1.6.
                    double duration = 5000 / 1000.0;
                    double tx_mbyte = txDiffBytes * 8.0 / duration / 1000000.0;
                    double rx_mbyte = rxDiffBytes * 8.0 / duration / 1000000.0;
                    AppUtils.logMessage("UserTrafficActivity::start(): rxDiffBytes -> " + rxDiffBytes + " | txDiffBytes -> " + txDiffBytes + " | speed: " + rx_mbyte + " # " + tx_mbyte);
                    // The flag is set when either direction exceeds 0.512; the 1.6 above makes it
                    // true, while 300,000 bytes each way (0.48) leave it false.
                    boolean speedLimit = rx_mbyte > 0.512 || tx_mbyte > 0.512;
                    // Both rates are rounded to two decimals; the result goes into slot 0 of the
                    // array in the ResultHolder, whose value has to be a TrafficSpeed array with
                    // at least one slot.
                    TrafficSpeed speedTest = new TrafficSpeed(speedLimit, NetworkUtils.round(rx_mbyte, 2), NetworkUtils.round(tx_mbyte, 2));
                    ((TrafficSpeed[]) ((ResultHolder) payload).value)[0] = speedTest;

                } catch (Exception e) {
                    // On any exception slot 0 still receives a result, with the flag set and -1
                    // for both rates.
                    AppUtils.logStackTrace(e);
                    TrafficSpeed speedTest = new TrafficSpeed(true, -1, -1);
                    ((TrafficSpeed[]) ((ResultHolder) payload).value)[0] = speedTest;
                }
                return;
            }
            // Scans each CellRecord for call drops, keeping per-subscription timing and
            // weak-signal history in CallDropStats and counting drops per radio family.
            case 22: {
                try {
                    // startTime uses -1 as a not-yet-started marker and is set only once, on the
                    // first batch.
                    if (((CallDropModule) target).startTime == -1L) {
                        ((CallDropModule) target).startTime = System.currentTimeMillis();
                    }

                    for (CellRecord cell : (CellRecord[]) payload) {
                        // An entry is created when the key is missing or maps to null, so the read
                        // below never returns null.
                        if (!((CallDropModule) target).statsBySubscription.containsKey(cell.subscriptionId) || ((CallDropModule) target).statsBySubscription.get(cell.subscriptionId) == null) {
                            ((CallDropModule) target).statsBySubscription.put(cell.subscriptionId, new CallDropStats());
                        }

                        CallDropStats value = (CallDropStats) ((CallDropModule) target).statsBySubscription.get(cell.subscriptionId);
                        boolean isPrimaryCell = cell.serviceState == 1;
                        // Integer.MAX_VALUE marks a field as unavailable, so the legacy call and
                        // data states are used in that case.
                        int live = cell.callState == Integer.MAX_VALUE ? cell.legacyCallState : cell.callState;
                        int networkDataType = cell.dataState == Integer.MAX_VALUE ? cell.legacyDataState : cell.dataState;
                        int override = cell.networkType;
                        boolean status_b = networkDataType == 0 || networkDataType == 3;
                        SignalSnapshot signal = cell.signal;
                        Integer defaultSubscriptionId = SettingsManager.getInstance().getDefaultSubscriptionId();
                        // On a subscription other than the default one, call state 2 is treated as
                        // 0, so that subscription never counts as in a call and instead refreshes
                        // lastIdleTime below.
                        if (defaultSubscriptionId != null && defaultSubscriptionId.intValue() != cell.subscriptionId && live == 2) {
                            live = 0;
                        }

                        // A service state of 1 stamps lastOutOfServiceTime with the current time;
                        // the drop test later treats a stamp within 6000 ms as recent.
                        if (isPrimaryCell) {
                            value.lastOutOfServiceTime = System.currentTimeMillis();
                        }

                        if (signal != null) {
                            // Only the technology named in the snapshot is checked, and a sample
                            // counts as weak when a reading is present and below its limit: GSM
                            // RSSI under -101, WCDMA RSCP under -110, LTE or NR RSRP under -114 or
                            // RSRQ under -17.
                            if (signal.technology.contentEquals("Gsm") && signal.getGsmRssi() != null && signal.getGsmRssi().intValue() < -101) {
                                value.gsmWeakSignalTimes.add(System.currentTimeMillis());
                            } else if (signal.technology.contentEquals("Wcdma") && signal.getWcdmaRscp() != null && signal.getWcdmaRscp().intValue() < -110) {
                                value.wcdmaWeakSignalTimes.add(System.currentTimeMillis());
                            } else if (signal.technology.contentEquals("Lte") && (signal.getLteRsrp() != null && signal.getLteRsrp().intValue() < -114 || signal.getLteRsrq() != null && signal.getLteRsrq().intValue() < -17)) {
                                value.lteWeakSignalTimes.add(System.currentTimeMillis());
                            } else if (signal.technology.contentEquals("Nr") && (signal.getNrRsrp() != null && signal.getNrRsrp().intValue() < -114 || signal.getNrRsrq() != null && signal.getNrRsrq().intValue() < -17)) {
                                value.nrWeakSignalTimes.add(System.currentTimeMillis());
                            }

                            // trimSamples runs after every snapshot, whether or not a weak time
                            // was added on this pass.
                            CallDropModule.trimSamples((CallDropModule) target, value);
                        }

                        if (live == 0) {
                            value.lastIdleTime = System.currentTimeMillis();
                        }

                        // A drop needs call state 2 within 3000 ms of the last idle stamp; idle at
                        // 10,000 ms and state 2 at 12,500 ms gives 2,500 and qualifies, while
                        // state 2 at 13,500 ms does not.
                        if (live == 2 && System.currentTimeMillis() - value.lastIdleTime <= 3000L) {
                            // GSM counts on recent loss of service or a recent weak GSM sample;
                            // for the other three families && binds tighter than ||, so a weak
                            // sample counts only with a data state of 0 or 3, while recent loss of
                            // service alone is enough.
                            if (NetworkUtils.isGsmType(override) && (System.currentTimeMillis() - value.lastOutOfServiceTime <= 6000L || CallDropModule.hasRecentWeakSignal((CallDropModule) target, "Gsm", value))) {
                                ++value.gsmDrops;
                            }

                            if (NetworkUtils.isWcdmaType(override) && (System.currentTimeMillis() - value.lastOutOfServiceTime <= 6000L || CallDropModule.hasRecentWeakSignal((CallDropModule) target, "Wcdma", value) && status_b)) {
                                ++value.wcdmaDrops;
                            }

                            if (NetworkUtils.isLteType(override) && (System.currentTimeMillis() - value.lastOutOfServiceTime <= 6000L || CallDropModule.hasRecentWeakSignal((CallDropModule) target, "Lte", value) && status_b)) {
                                ++value.lteDrops;
                            }

                            // The four family tests are independent, so a network type matched by
                            // more than one NetworkUtils check adds to each matching counter.
                            if (NetworkUtils.isNrType(override) && (System.currentTimeMillis() - value.lastOutOfServiceTime <= 6000L || CallDropModule.hasRecentWeakSignal((CallDropModule) target, "Nr", value) && status_b)) {
                                ++value.nrDrops;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the rest of the batch for this call; counts already added
                    // stay in place.
                    AppUtils.logStackTrace(e);
                }
                return;
            }
            // Counts service-state samples per subscription, one counter for each state from 0 to
            // 3.
            case 23: {
                try {
                    if (((CellModule) target).startTime == -1L) {
                        ((CellModule) target).startTime = System.currentTimeMillis();
                    }

                    for (CellRecord cell : (CellRecord[]) payload) {
                        if (!((CellModule) target).statsBySubscription.containsKey(cell.subscriptionId) || ((CellModule) target).statsBySubscription.get(cell.subscriptionId) == null) {
                            ((CellModule) target).statsBySubscription.put(cell.subscriptionId, new ServiceStateStats());
                        }

                        ServiceStateStats value = (ServiceStateStats) ((CellModule) target).statsBySubscription.get(cell.subscriptionId);
                        int serviceState = cell.serviceState;
                        // Samples of Integer.MAX_VALUE are skipped and leave lastState untouched;
                        // other values outside 0 to 3 update lastState without adding to any
                        // counter.
                        if (serviceState != Integer.MAX_VALUE) {
                            // A change into state 1 counts as a new event.
                            if (value.lastState != serviceState && serviceState == 1) {
                                ++value.outOfServiceEvents;
                            }

                            if (serviceState == 0) {
                                ++value.inServiceCount;
                            } else if (serviceState == 1) {
                                ++value.outOfServiceCount;
                            } else if (serviceState == 2) {
                                ++value.emergencyOnlyCount;
                            } else if (serviceState == 3) {
                                ++value.powerOffCount;
                            }

                            value.lastState = serviceState;
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logStackTrace(e);
                }
                return;
            }
            // Splits samples by radio family, by whether a call is active and by whether data is
            // connected (state 2), adding to the matching counter.
            case 24: {
                // Unlike the other branches, startTime is set before the try, so an exception at
                // this step is not caught and logged by it.
                if (((CellModule) target).startTime == -1L) {
                    ((CellModule) target).startTime = System.currentTimeMillis();
                }

                try {
                    for (CellRecord cell : (CellRecord[]) payload) {
                        if (!((CellModule) target).statsBySubscription.containsKey(cell.subscriptionId) || ((CellModule) target).statsBySubscription.get(cell.subscriptionId) == null) {
                            ((CellModule) target).statsBySubscription.put(cell.subscriptionId, new NetworkTypeStats());
                        }

                        NetworkTypeStats value = (NetworkTypeStats) ((CellModule) target).statsBySubscription.get(cell.subscriptionId);
                        int networkType = cell.networkType;
                        int live = cell.callState == Integer.MAX_VALUE ? cell.legacyCallState : cell.callState;
                        int networkDataType = cell.dataState == Integer.MAX_VALUE ? cell.legacyDataState : cell.dataState;
                        Integer defaultSubscriptionId = SettingsManager.getInstance().getDefaultSubscriptionId();
                        if (defaultSubscriptionId != null && defaultSubscriptionId.intValue() != cell.subscriptionId && live == 2) {
                            live = 0;
                        }

                        // All three values must be known; if any is Integer.MAX_VALUE the sample
                        // only logs a message. Within a family the four counters exclude each
                        // other, so networkType 13 with live 1 and data 2 adds only lteCallData.
                        if (networkDataType != Integer.MAX_VALUE && networkType != Integer.MAX_VALUE && live != Integer.MAX_VALUE) {
                            // The gsm counters take types 16, 1 and 2, umts 3, hspa 8, 9 and 10,
                            // hspap 15 and lte 13; nr membership comes from NetworkUtils.isNrType.
                            if ((networkType == 16 || networkType == 1 || networkType == 2) && live == 0 && networkDataType != 2) {
                                ++value.gsmIdle;
                            }

                            if ((networkType == 16 || networkType == 1 || networkType == 2) && live != 0 && networkDataType != 2) {
                                ++value.gsmCall;
                            }

                            if ((networkType == 16 || networkType == 1 || networkType == 2) && live == 0 && networkDataType == 2) {
                                ++value.gsmData;
                            }

                            if ((networkType == 16 || networkType == 1 || networkType == 2) && live != 0 && networkDataType == 2) {
                                ++value.gsmCallData;
                            }

                            if (networkType == 3 && live == 0 && networkDataType != 2) {
                                ++value.umtsIdle;
                            }

                            if (networkType == 3 && live != 0 && networkDataType != 2) {
                                ++value.umtsCall;
                            }

                            if (networkType == 3 && live == 0 && networkDataType == 2) {
                                ++value.umtsData;
                            }

                            if (networkType == 3 && live != 0 && networkDataType == 2) {
                                ++value.umtsCallData;
                            }

                            if (NetworkUtils.isNrType(networkType) && live == 0 && networkDataType != 2) {
                                ++value.nrIdle;
                            }

                            if (NetworkUtils.isNrType(networkType) && live != 0 && networkDataType != 2) {
                                ++value.nrCall;
                            }

                            if (NetworkUtils.isNrType(networkType) && live == 0 && networkDataType == 2) {
                                ++value.nrData;
                            }

                            if (NetworkUtils.isNrType(networkType) && live != 0 && networkDataType == 2) {
                                ++value.nrCallData;
                            }

                            if ((networkType == 8 || networkType == 9 || networkType == 10) && live == 0 && networkDataType != 2) {
                                ++value.hspaIdle;
                            }

                            if ((networkType == 8 || networkType == 9 || networkType == 10) && live != 0 && networkDataType != 2) {
                                ++value.hspaCall;
                            }

                            if ((networkType == 8 || networkType == 9 || networkType == 10) && live == 0 && networkDataType == 2) {
                                ++value.hspaData;
                            }

                            if ((networkType == 8 || networkType == 9 || networkType == 10) && live != 0 && networkDataType == 2) {
                                ++value.hspaCallData;
                            }

                            if (networkType == 15 && live == 0 && networkDataType != 2) {
                                ++value.hspapIdle;
                            }

                            if (networkType == 15 && live != 0 && networkDataType != 2) {
                                ++value.hspapCall;
                            }

                            if (networkType == 15 && live == 0 && networkDataType == 2) {
                                ++value.hspapData;
                            }

                            if (networkType == 15 && live != 0 && networkDataType == 2) {
                                ++value.hspapCallData;
                            }

                            if (networkType == 13 && live == 0 && networkDataType != 2) {
                                ++value.lteIdle;
                            }

                            if (networkType == 13 && live != 0 && networkDataType != 2) {
                                ++value.lteCall;
                            }

                            if (networkType == 13 && live == 0 && networkDataType == 2) {
                                ++value.lteData;
                            }

                            if (networkType == 13 && live != 0 && networkDataType == 2) {
                                ++value.lteCallData;
                            }

                            // These two test the module's own networkType, not the cell's, and
                            // have no call counterparts; they add alongside a family counter for
                            // the same sample.
                            if (NetworkUtils.isTrackedType(((CellModule) target).networkType) && live == 0 && networkDataType != 2) {
                                ++value.trackedIdle;
                            }

                            if (NetworkUtils.isTrackedType(((CellModule) target).networkType) && live == 0 && networkDataType == 2) {
                                ++value.trackedData;
                            }
                        } else {
                            AppUtils.logMessage("@ DominatingNetworksModule:: DS, NT, CS - UNAVAILABLE");
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logStackTrace(e);
                }
                return;
            }
            case 25: {
                try {
                    if (((CellModule) target).startTime == -1L) {
                        ((CellModule) target).startTime = System.currentTimeMillis();
                    }

                    for (CellRecord cell : (CellRecord[]) payload) {
                        if (!((CellModule) target).statsBySubscription.containsKey(cell.subscriptionId) || ((CellModule) target).statsBySubscription.get(cell.subscriptionId) == null) {
                            // New entries start with previousState at Integer.MAX_VALUE and both
                            // previous values at -1 rather than the field defaults; all comparison
                            // with later samples happens inside updateTransitionStats.
                            TransitionStats transitionStats = new TransitionStats();
                            transitionStats.previousState = Integer.MAX_VALUE;
                            transitionStats.previousPrimaryValue = -1;
                            transitionStats.previousSecondaryValue = -1;
                            ((CellModule) target).statsBySubscription.put(cell.subscriptionId, transitionStats);
                        }

                        TransitionStats value = (TransitionStats) ((CellModule) target).statsBySubscription.get(cell.subscriptionId);
                        CellModule.updateTransitionStats((CellModule) target, value, cell);
                    }
                } catch (Exception e) {
                    AppUtils.logStackTrace(e);
                }
                return;
            }
            case 26: {
                try {
                    if (((DataUsageModule) target).startTime == -1L) {
                        ((DataUsageModule) target).startTime = System.currentTimeMillis();
                    }

                    for (CellRecord cell : (CellRecord[]) payload) {
                        if (!((DataUsageModule) target).statsBySubscription.containsKey(cell.subscriptionId) || ((DataUsageModule) target).statsBySubscription.get(cell.subscriptionId) == null) {
                            // Fresh entries get an empty JSONObject and an empty list before
                            // updateCellDetails runs, so that method receives set-up containers on
                            // a subscription's first sample.
                            CellDetailStats detailStats = new CellDetailStats();
                            detailStats.details = new JSONObject();
                            detailStats.entries = new ArrayList<>();
                            ((DataUsageModule) target).statsBySubscription.put(cell.subscriptionId, detailStats);
                        }

                        DataUsageModule.updateCellDetails((DataUsageModule) target, (CellDetailStats) ((DataUsageModule) target).statsBySubscription.get(cell.subscriptionId), cell);
                    }
                } catch (Exception e) {
                    AppUtils.logStackTrace(e);
                }
                return;
            }
            // converter is replaced with the SpeedMonitor instance on every run, before any sample
            // is read.
            case 27: {
                try {
                    ((DataUsageModule) target).converter = SpeedMonitor.getInstance();
                    if (((DataUsageModule) target).startTime == -1L) {
                        ((DataUsageModule) target).startTime = System.currentTimeMillis();
                    }

                    for (CellRecord cell : (CellRecord[]) payload) {
                        if (!((DataUsageModule) target).statsBySubscription.containsKey(cell.subscriptionId) || ((DataUsageModule) target).statsBySubscription.get(cell.subscriptionId) == null) {
                            ((DataUsageModule) target).statsBySubscription.put(cell.subscriptionId, new DataSpeedStats());
                        }

                        DataSpeedStats value = (DataSpeedStats) ((DataUsageModule) target).statsBySubscription.get(cell.subscriptionId);
                        // dataState is read directly here, without the legacy fallback used by
                        // other branches; values 2, 1, 0, 3 and -1 each have a counter, and any
                        // other value is skipped.
                        int isPrimaryCell = cell.dataState;
                        if (isPrimaryCell == 2) {
                            ++value.connectedCount;
                        }

                        if (isPrimaryCell == 1) {
                            ++value.connectingCount;
                        }

                        if (isPrimaryCell == 0) {
                            ++value.disconnectedCount;
                        }

                        if (isPrimaryCell == 3) {
                            ++value.suspendedCount;
                        }

                        if (isPrimaryCell == -1) {
                            ++value.unknownCount;
                        }

                        if (isPrimaryCell == 2) {
                            double alpha = 0.0;
                            SpeedMonitor downloadMonitor = (SpeedMonitor) ((DataUsageModule) target).converter;
                            // Each rate is read while holding the monitor's lock, but the two
                            // reads are separate, so download and upload may come from different
                            // updates.
                            synchronized (downloadMonitor) {
                                alpha = downloadMonitor.downloadSpeed;
                            }

                            // Negative rates are not counted; otherwise buckets are checked from
                            // the top, so 4.2 lands in downloadAbove3 and exactly 5.0 in
                            // downloadAbove5.
                            if (alpha >= 0.0) {
                                if (alpha >= 5.0) {
                                    ++value.downloadAbove5;
                                } else if (alpha >= 3.0) {
                                    ++value.downloadAbove3;
                                } else if (alpha >= 1.0) {
                                    ++value.downloadAbove1;
                                } else {
                                    ++value.downloadBelow1;
                                }
                            }

                            double beta = 0.0;
                            SpeedMonitor uploadMonitor = (SpeedMonitor) ((DataUsageModule) target).converter;
                            synchronized (uploadMonitor) {
                                beta = uploadMonitor.uploadSpeed;
                            }

                            if (beta >= 0.0) {
                                if (beta >= 5.0) {
                                    ++value.uploadAbove5;
                                } else if (beta >= 3.0) {
                                    ++value.uploadAbove3;
                                } else if (beta >= 1.0) {
                                    ++value.uploadAbove1;
                                } else {
                                    ++value.uploadBelow1;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logStackTrace(e);
                }
                return;
            }
            case 28: {
                try {
                    if (((CellModule) target).startTime == -1L) {
                        ((CellModule) target).startTime = System.currentTimeMillis();
                    }

                    for (CellRecord cell : (CellRecord[]) payload) {
                        if (!((CellModule) target).statsBySubscription.containsKey(cell.subscriptionId) || ((CellModule) target).statsBySubscription.get(cell.subscriptionId) == null) {
                            ((CellModule) target).statsBySubscription.put(cell.subscriptionId, new CallDataStats());
                        }

                        CallDataStats value = (CallDataStats) ((CellModule) target).statsBySubscription.get(cell.subscriptionId);
                        int live = cell.callState == Integer.MAX_VALUE ? cell.legacyCallState : cell.callState;
                        int networkDataType = cell.dataState == Integer.MAX_VALUE ? cell.legacyDataState : cell.dataState;
                        // The same default-subscription rule as kind 22 turns call state 2 on
                        // other subscriptions into idle.
                        Integer defaultSubscriptionId = SettingsManager.getInstance().getDefaultSubscriptionId();
                        if (defaultSubscriptionId != null && defaultSubscriptionId.intValue() != cell.subscriptionId && live == 2) {
                            live = 0;
                        }

                        // The four counters exclude each other, so each sample with both states
                        // known adds exactly one; live 0 with data 2 adds to idleWithData, and
                        // live 1 with data 0 adds to callNoData.
                        if (live != Integer.MAX_VALUE && networkDataType != Integer.MAX_VALUE) {
                            boolean inCall = live != 0;
                            boolean dataConnected = networkDataType == 2;
                            if (!inCall && !dataConnected) {
                                ++value.idleNoData;
                            }

                            if (inCall && !dataConnected) {
                                ++value.callNoData;
                            }

                            if (!inCall && dataConnected) {
                                ++value.idleWithData;
                            }

                            if (inCall && dataConnected) {
                                ++value.callWithData;
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logStackTrace(e);
                }
                return;
            }
            // Any kind without its own case, such as 1, 2 or anything above 28, runs this branch,
            // which passes each record's cell list and its subscription's SparseIntArray to
            // CellModule.countCells.
            default: {
                try {
                    if (((CellModule) target).startTime == -1L) {
                        ((CellModule) target).startTime = System.currentTimeMillis();
                    }

                    for (CellRecord cell : (CellRecord[]) payload) {
                        if (!((CellModule) target).statsBySubscription.containsKey(cell.subscriptionId) || ((CellModule) target).statsBySubscription.get(cell.subscriptionId) == null) {
                            PoorDominanceStats dominanceStats = new PoorDominanceStats();
                            dominanceStats.cellCounts = new SparseIntArray();
                            ((CellModule) target).statsBySubscription.put(cell.subscriptionId, dominanceStats);
                        }

                        PoorDominanceStats value = (PoorDominanceStats) ((CellModule) target).statsBySubscription.get(cell.subscriptionId);
                        List level = cell.cellInfoList;
                        // A null or empty cell list only logs a message; the entry above is still
                        // created for that subscription.
                        if (level != null && !level.isEmpty()) {
                            CellModule.countCells(level, value.cellCounts);
                        } else {
                            AppUtils.logMessage("@ PoorDominanceModule:: cellInfoList.isEmpty()");
                        }
                    }


                } catch (Exception e) {
                    AppUtils.logStackTrace(e);
                }
            }
            // The break only ends the default branch; every other case returns.
            break;
        }

    }

    /**
     * Reads the future's value through FutureHelper.getDone and reports it; an ExecutionException
     * is unwrapped so onFailure gets its cause, while runtime exceptions and errors from the read
     * are passed as they are.
     */
    private void resolveFuture() {
        ResultCallback callback = (ResultCallback) target;
        Future<?> future = (Future<?>) payload;
        if (future instanceof InternalFuture) {
            ((InternalFuture) future).getClass();
        }

        Object result;
        try {
            result = FutureHelper.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        // onSuccess sits outside the try, so an exception thrown by the callback propagates out of
        // run() and never becomes an onFailure call.
        callback.onSuccess(result);
    }


    /**
     * Prefers a location stored for the app context; only when none is stored and the flag in the
     * BooleanHolder payload is true does it record a forced-request event and start an active
     * request answered through a ServiceLocationCallback. With no stored location and the flag
     * false, nothing happens.
     */
    private void checkLocation2() {
        PassiveMeasurementsService service = (PassiveMeasurementsService) target;
        Context context = service.getApplicationContext();
        Location dbLocation = LatencyTester.getStoredLocation(context);

        if (dbLocation != null) {
            // USE LOCATION FROM DB
            AppUtils.logMessage("PassiveMeasurementsService::checkLocation() -> USE WIFI LOCATION FROM DB");
            AppUtils.logMessage("@ PassiveMeasurementsService: PMServ_db_location_3");
            // The stored location is dropped without any message when the LocationSink read from
            // the service is null.
            LocationSink locationSink = service.k;
            if (locationSink != null) {
                locationSink.onLocation(dbLocation);
            }
        } else if (((BooleanHolder) payload).value) {
            EventTracker.getInstance().track(service.getApplicationContext(), EventType.PASSIVE_SERVICE_FORCE_REQUEST_LOCATION, null);
            AppUtils.logMessage("PassiveMeasurementsService::checkLocation(): active location START");
            AppUtils.logMessage("PassiveMeasurementsService::requestLocation()");
            LatencyTester.requestLocation(service.getApplicationContext(), new ServiceLocationCallback(service, 0));
        }
    }

    @Override
    public final String toString() {
        // Only kind 16 has its own text; every other kind uses Object.toString.
        switch (kind) {
            case 16: {
                ToStringBuilder helper = AppUtils.simpleClassNameOf(this);
                ResultCallback callback = (ResultCallback) target;
                ValueNode node = new ValueNode();
                // The node is linked after the current tail before tail moves to it; this order
                // appends the callback to the builder's chain without losing the earlier nodes.
                helper.tail.next = node;
                helper.tail = node;
                node.value = callback;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

}
