/*
 * Runs one of many unrelated jobs, chosen by an integer selector, with two untyped operands cast
 * to whatever that job needs. Selectors 0 and 1 fold a batch of per-subscription cell readings
 * into running statistics: throughput and signal histograms keyed by operator, and call, drop and
 * poor-signal counters keyed by subscription. Other selectors poll cell data every second, host
 * telephony listeners on their own Looper threads, run a script in a web view, double a counter,
 * run an outlier-ejection pass over request buckets, forward work to transports and dispatchers,
 * drain an event loop, or resume a continuation with a failure. The caller must pair each selector
 * with operands of the matching types, because every cast happens inside run and a mismatch fails
 * there.
 */
package app.cell;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;

import bi.ProbeWebView;
import bi.SignalListener;

import bk.Request2;
import bk.Response;

import cj.Analytics;
import cj.Counter;
import cj.CounterUpdater;

import ci.Callback;
import common.DeviceInfoProvider;
import common.NetworkUtils;

import com.google.gson.internal.d_2;
import com.google.gson.internal.e_2;
import com.bradania.android.sdk.Services.PassiveMeasurementsService;

import eventloop.Request;
import eventloop.Transport;

import app.util.AppUtils;

import gl.Message2;

import ik.CoroutineLauncher;

import jj.Aggregator;
import jj.Bucket;
import jj.Item;
import jj.Registry;
import jj.SampleConfig;
import jj.Task2;

import kl.EventLoop;

import reactive.Dispatcher2;
import reactive.Handler3;
import reactive.SingleObserver;

import kotlin.coroutines.Continuation;
import app.core2.EmptyCoroutineContext;

import ob.ImmutableLists;
import ob.ListIteratorImpl;
import ob.UnmodifiableIterator;

import app.compose2.CapacityUtils;

import app.speedtest2.TelephonyStateListener;

import q.Thresholds2;

import app.location.LocationWorkerThreads;

import u6.Thresholds;

import app.screens.CollectionChecks;

import xb.Handler4;

import cellstate.CellInfo2;
import xh.CellInfoProvider;

import telephony.SettingsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

/**
 * Runnable whose work is selected by {@code type}; {@code target} and {@code payload}
 * are the operands of that work.
 */
public final class PassiveTask implements Runnable {
    /**
     * Selector read by run. It is fixed at construction, so one instance always does the same job.
     */
    public final int type;
    public final Object target;
    /**
     * Not final because the event-loop branch replaces it with the next task to run, so an
     * instance that is dispatched again resumes with that task.
     */
    public Object payload;

    /**
     * Operands are given in the order selector, target, payload.
     */
    public PassiveTask(int selector, Object obj, Object arg) {
        this.type = selector;
        this.target = obj;
        this.payload = arg;
    }

    /**
     * Builds the same instance as the other constructor; only the parameter order differs, with
     * payload first and selector last.
     */
    public PassiveTask(Object arg, Object obj, int selector) {
        this.type = selector;
        this.payload = arg;
        this.target = obj;
    }

    /**
     * Selector 0. target is the session that holds the histograms and lists, and payload is an
     * array of per-subscription cell readings. Reads and clears the shared worker sample buffers
     * and adds them to the session's running maps, under a key taken from the chosen
     * subscription's operator. Any exception, including a bad cast or an empty array, is logged
     * and the rest of this pass is dropped.
     */
    private void recordThroughput() {
        try {
            // startTime uses -1 to mean unset, so only the first pass records the start.
            if (((ChatSession) this.target).startTime == -1) {
                ((ChatSession) this.target).startTime = System.currentTimeMillis();
            }
            ((ChatSession) this.target).workerThreads = LocationWorkerThreads.getInstance();
            LocationWorkerThreads workers = ((ChatSession) this.target).workerThreads;
            // Both reset flags are set before the Wi-Fi skip check below, so a skipped pass still
            // sets them.
            synchronized (workers) {
                workers.resetBest = true;
            }
            LocationWorkerThreads workers2 = ((ChatSession) this.target).workerThreads;
            synchronized (workers2) {
                workers2.resetWorst = true;
            }
            // While the Wi-Fi speed test flag is on, no samples are read or cleared here, so the
            // worker buffers keep what they hold.
            if (PassiveMeasurementsService.IS_ACTIVE_WIFI_SPEED_TEST) {
                AppUtils.logMessage("! ThroughputModule::IS_ACTIVE_WIFI_SPEED_TEST == true. SKIP DATA ");
                return;
            }
            // Defaults to the first reading. An empty array throws at this point and the outer
            // catch logs it.
            CellInfo2 pState = ((CellInfo2[]) this.payload)[0];
            SettingsManager.getInstance().getClass();
            Integer settingsPState = SettingsManager.getDataSubscriptionId();
            // When a data subscription is configured, the loop replaces the default with the first
            // reading whose subscriptionId matches it; with no match, the first reading stays.
            // Example: ids [3, 7] with data subscription 7 select the second entry.
            if (settingsPState != null) {
                CellInfo2[] cellInfoArr = (CellInfo2[]) this.payload;
                int length = cellInfoArr.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    CellInfo2 tempPS = cellInfoArr[i];
                    if (tempPS.subscriptionId == settingsPState.intValue()) {
                        pState = tempPS;
                        break;
                    }
                    i++;
                }
            }
            // Reached when the chosen reading is a null array element.
            if (pState == null) {
                AppUtils.logMessage("! ThroughputModule::pState == NULL");
                return;
            }
            ((ChatSession) this.target).subscriptionId = pState.subscriptionId;
            String str = pState.operatorKey;
            // With active measurements disabled, a suffix keeps passive-only data under its own
            // key: operator key K becomes K_NOACTIVE, so its histograms and lists never merge with
            // those of K.
            if (!PassiveMeasurementsService.ACTIVE_MEASUREMENTS_ENABLED) {
                str = str + "_NOACTIVE";
            }
            String keyOperator = str;
            try {
                // Device info is read once and cached on the session. A failure here is logged and
                // does not stop the histogram updates.
                if (((ChatSession) this.target).deviceInfo == null) {
                    ((ChatSession) this.target).deviceInfo = DeviceInfoProvider.getInstance(((ChatSession) this.target).context).readDeviceInfo();
                }
                if (((ChatSession) this.target).deviceInfo != null) {
                    ((ChatSession) this.target).deviceInfo.getClass();
                }
            } catch (Exception e) {
                AppUtils.logStackTrace(e);
            }
            LocationWorkerThreads workers3 = ((ChatSession) this.target).workerThreads;
            double bestLevel;
            // The level is read under the workers' monitor, the same lock that guards the reset
            // flags and the sample lists.
            synchronized (workers3) {
                bestLevel = workers3.bestLevel;
            }
            // The cast truncates toward zero: 3.7 goes to bin 3 and -0.5 goes to bin 0, so only
            // levels of -1 or lower fail the check below.
            int best = (int) bestLevel;
            if (best >= 0) {
                // Each operator key has its own map from bin to count, and bestHistogram is
                // pointed at the current key's map before counting. Example: bins 3, 3, 5 leave
                // {3=2, 5=1}.
                if (!((ChatSession) this.target).bestHistograms.containsKey(keyOperator)) {
                    ((ChatSession) this.target).bestHistogram = new HashMap();
                    ((ChatSession) this.target).bestHistograms.put(keyOperator, ((ChatSession) this.target).bestHistogram);
                } else {
                    ((ChatSession) this.target).bestHistogram = (HashMap) ((ChatSession) this.target).bestHistograms.get(keyOperator);
                }
                if (!((ChatSession) this.target).bestHistogram.containsKey(best)) {
                    ((ChatSession) this.target).bestHistogram.put(best, 1);
                } else {
                    ((ChatSession) this.target).bestHistogram.put(best, ((Integer) ((ChatSession) this.target).bestHistogram.get(best)).intValue() + 1);
                }
            }
            LocationWorkerThreads workers4 = ((ChatSession) this.target).workerThreads;
            double worstLevel;
            synchronized (workers4) {
                worstLevel = workers4.worstLevel;
            }
            int worst = (int) worstLevel;
            // Same binning and per-operator counting as for the best level, into the worst-level
            // maps.
            if (worst >= 0) {
                if (!((ChatSession) this.target).worstHistograms.containsKey(keyOperator)) {
                    ((ChatSession) this.target).worstHistogram = new HashMap();
                    ((ChatSession) this.target).worstHistograms.put(keyOperator, ((ChatSession) this.target).worstHistogram);
                } else {
                    ((ChatSession) this.target).worstHistogram = (HashMap) ((ChatSession) this.target).worstHistograms.get(keyOperator);
                }
                if (!((ChatSession) this.target).worstHistogram.containsKey(worst)) {
                    ((ChatSession) this.target).worstHistogram.put(worst, 1);
                } else {
                    ((ChatSession) this.target).worstHistogram.put(worst, ((Integer) ((ChatSession) this.target).worstHistogram.get(worst)).intValue() + 1);
                }
            }
            // In detailed mode every RSRP sample is truncated to an int and counted per operator.
            // There is no non-negative filter here, so -97.6 lands in bin -97. Outside detailed
            // mode the samples are still taken and discarded, so the buffers do not grow across
            // passes.
            if (((ChatSession) this.target).detailedMode) {
                ArrayList<Double> tempRSRP = (ArrayList<Double>) ((ChatSession) this.target).workerThreads.takeRsrpSamples();
                for (Double d : tempRSRP) {
                    double level = d.doubleValue();
                    int rsrp = (int) level;
                    if (!((ChatSession) this.target).rsrpHistograms.containsKey(keyOperator)) {
                        ((ChatSession) this.target).rsrpHistogram = new HashMap();
                        ((ChatSession) this.target).rsrpHistograms.put(keyOperator, ((ChatSession) this.target).rsrpHistogram);
                    } else {
                        ((ChatSession) this.target).rsrpHistogram = (HashMap) ((ChatSession) this.target).rsrpHistograms.get(keyOperator);
                    }
                    if (!((ChatSession) this.target).rsrpHistogram.containsKey(rsrp)) {
                        ((ChatSession) this.target).rsrpHistogram.put(rsrp, 1);
                    } else {
                        ((ChatSession) this.target).rsrpHistogram.put(rsrp, ((Integer) ((ChatSession) this.target).rsrpHistogram.get(rsrp)).intValue() + 1);
                    }
                }
                // RSRQ samples are counted the same way, in their own per-operator maps.
                ArrayList<Double> tempRSRQ = (ArrayList<Double>) ((ChatSession) this.target).workerThreads.takeRsrqSamples();
                for (Double d2 : tempRSRQ) {
                    double level2 = d2.doubleValue();
                    int rsrq = (int) level2;
                    if (!((ChatSession) this.target).rsrqHistograms.containsKey(keyOperator)) {
                        ((ChatSession) this.target).rsrqHistogram = new HashMap();
                        ((ChatSession) this.target).rsrqHistograms.put(keyOperator, ((ChatSession) this.target).rsrqHistogram);
                    } else {
                        ((ChatSession) this.target).rsrqHistogram = (HashMap) ((ChatSession) this.target).rsrqHistograms.get(keyOperator);
                    }
                    if (!((ChatSession) this.target).rsrqHistogram.containsKey(rsrq)) {
                        ((ChatSession) this.target).rsrqHistogram.put(rsrq, 1);
                    } else {
                        ((ChatSession) this.target).rsrqHistogram.put(rsrq, ((Integer) ((ChatSession) this.target).rsrqHistogram.get(rsrq)).intValue() + 1);
                    }
                }
            } else {
                ((ChatSession) this.target).workerThreads.takeRsrpSamples();
                ((ChatSession) this.target).workerThreads.takeRsrqSamples();
            }
            LocationWorkerThreads workers5 = ((ChatSession) this.target).workerThreads;
            ArrayList tempListLevels;
            // Copy and clear happen inside one synchronized block, so a sample that another thread
            // adds goes into either this copy or the next pass and is not lost between the two
            // steps.
            synchronized (workers5) {
                tempListLevels = new ArrayList<>(workers5.levels);
                workers5.levels.clear();
            }
            LocationWorkerThreads workers6 = ((ChatSession) this.target).workerThreads;
            ArrayList tempListTP;
            synchronized (workers6) {
                tempListTP = new ArrayList<>(workers6.throughputs);
                workers6.throughputs.clear();
            }
            // A missing or null entry is replaced by an empty list before appending, so each key's
            // list grows across passes with samples in arrival order.
            if (!((ChatSession) this.target).levelLists.containsKey(keyOperator) || ((ChatSession) this.target).levelLists.get(keyOperator) == null) {
                ((ChatSession) this.target).levelLists.put(keyOperator, new ArrayList<>());
            }
            ((List) ((ChatSession) this.target).levelLists.get(keyOperator)).addAll(tempListLevels);
            if (!((ChatSession) this.target).throughputLists.containsKey(keyOperator) || ((ChatSession) this.target).throughputLists.get(keyOperator) == null) {
                ((ChatSession) this.target).throughputLists.put(keyOperator, new ArrayList<>());
            }
            ((List) ((ChatSession) this.target).throughputLists.get(keyOperator)).addAll(tempListTP);
        } catch (Exception e1) {
            AppUtils.logStackTrace(e1);
        }
    }

    /**
     * Selector 1. target holds the per-subscription stats and the context, and payload is the same
     * kind of reading array, processed in order. Each reading updates its subscription's stats:
     * current signal values, service state, call counts, poor-signal samples and drop counts,
     * using timestamps kept from earlier passes. Call-state trackers sit in a static map, so all
     * instances share them per subscription. An exception is logged and the rest of the array is
     * skipped.
     */
    private void recordVoiceQuality() {
        try {
            boolean newInCallState;
            // -1 means unset, so only the first pass stamps the start time.
            if (((DisplayModelContinuation) this.target).startTime == -1) {
                ((DisplayModelContinuation) this.target).startTime = System.currentTimeMillis();
            }
            CellInfo2[] cellInfoArr = (CellInfo2[]) this.payload;
            for (CellInfo2 tempPS : cellInfoArr) {
                // Stats objects are created per subscription id when first needed and kept across
                // passes.
                if (!((DisplayModelContinuation) this.target).statsBySubscription.containsKey((Object) tempPS.subscriptionId) || ((DisplayModelContinuation) this.target).statsBySubscription.get((Object) tempPS.subscriptionId) == null) {
                    ((DisplayModelContinuation) this.target).statsBySubscription.put(tempPS.subscriptionId, new CellStats());
                }
                CellStats nrStats = (CellStats) ((DisplayModelContinuation) this.target).statsBySubscription.get((Object) tempPS.subscriptionId);
                if (!DisplayModelContinuation.callTrackers.containsKey(tempPS.subscriptionId) || DisplayModelContinuation.callTrackers.get(tempPS.subscriptionId) == null) {
                    // A new tracker starts with an empty state stack, not incoming, and lastState
                    // -1. That value differs from every call state, so the first real state counts
                    // as a change.
                    PlanSummaryContinuation tracker = new PlanSummaryContinuation();
                    tracker.states = new Stack<>();
                    tracker.incoming = false;
                    tracker.lastState = -1;
                    DisplayModelContinuation.callTrackers.put(tempPS.subscriptionId, tracker);
                }
                PlanSummaryContinuation signal = (PlanSummaryContinuation) DisplayModelContinuation.callTrackers.get(tempPS.subscriptionId);
                // Integer.MAX_VALUE means unavailable throughout. The five signal fields are reset
                // to it on each reading, so a value missing from this reading is not carried over
                // from the last one.
                int inServiceDataNT = Integer.MAX_VALUE;
                int inServiceVoiceNT = Integer.MAX_VALUE;
                nrStats.lteRsrq = Integer.MAX_VALUE;
                nrStats.lteRsrp = Integer.MAX_VALUE;
                nrStats.wcdmaSignal = Integer.MAX_VALUE;
                nrStats.gsmBitErrorRate = Integer.MAX_VALUE;
                nrStats.gsmSignal = Integer.MAX_VALUE;
                // Service state 1 sets outOfService; any other state clears it.
                if (tempPS.serviceState == 1) {
                    newInCallState = true;
                } else {
                    newInCallState = false;
                }
                nrStats.outOfService = newInCallState;
                // Every out-of-service reading sends a PM_OOS report when reporting is allowed, so
                // repeated readings report repeatedly.
                if (nrStats.outOfService && NetworkUtils.canReportState(((DisplayModelContinuation) this.target).context)) {
                    Bundle b = new Bundle();
                    b.putString("state", "PM_OOS");
                    NetworkUtils.reportState(((DisplayModelContinuation) this.target).context, b);
                }
                // With an nrCell provider, each value is taken from it only when its getter is
                // non-null. The bit error rate is the last entry in its list.
                if (tempPS.nrCell != null) {
                    CellInfoProvider nrCell = tempPS.nrCell;
                    if (nrCell.getGsmSignal() != null) {
                        nrStats.gsmSignal = nrCell.getGsmSignal().intValue();
                    }
                    if (nrCell.bitErrorRates == null || nrCell.bitErrorRates.isEmpty() ? false : true) {
                        ArrayList arrayList = nrCell.bitErrorRates;
                        Integer lastBitErrorRate = (Integer) arrayList.get(arrayList.size() - 1);
                        if (lastBitErrorRate != null) {
                            nrStats.gsmBitErrorRate = lastBitErrorRate.intValue();
                        }
                    }
                    if (nrCell.getWcdmaSignal() != null) {
                        nrStats.wcdmaSignal = nrCell.getWcdmaSignal().intValue();
                    }
                    if (nrCell.getLteRsrp() != null) {
                        nrStats.lteRsrp = nrCell.getLteRsrp().intValue();
                    }
                    if (nrCell.getLteRsrq() != null) {
                        nrStats.lteRsrq = nrCell.getLteRsrq().intValue();
                    }
                } else {
                    nrStats.gsmSignal = tempPS.gsmSignal;
                    nrStats.gsmBitErrorRate = tempPS.gsmBitErrorRate;
                    nrStats.wcdmaSignal = tempPS.wcdmaSignal;
                    nrStats.lteRsrp = tempPS.lteRsrp;
                    nrStats.lteRsrq = tempPS.lteRsrq;
                    // A bit error rate of 99 is mapped to the unavailable sentinel, so it never
                    // counts as a poor rate above 4.
                    if (nrStats.gsmBitErrorRate == 99) {
                        nrStats.gsmBitErrorRate = Integer.MAX_VALUE;
                    }
                }
                int curNT = tempPS.networkType;
                int inServiceDataNT2 = tempPS.voiceCallState;
                // Uses voiceCallState and falls back to callState only when voiceCallState is the
                // sentinel.
                if (inServiceDataNT2 != Integer.MAX_VALUE) {
                    inServiceVoiceNT = tempPS.voiceCallState;
                } else {
                    inServiceVoiceNT = tempPS.callState;
                }
                // Without both a network type and a call state, nothing beyond the signal values
                // is updated for this reading.
                if (curNT == Integer.MAX_VALUE || inServiceVoiceNT == Integer.MAX_VALUE) {
                    AppUtils.logMessage("@ VoiceTrafficAndQualityModule:: NT, CS - UNAVAILABLE");
                } else {
                    SettingsManager.getInstance().getClass();
                    Integer settingsPState = SettingsManager.getVoiceSubscriptionId();
                    // Offhook (2) on a subscription other than the configured voice subscription
                    // is treated as idle (0), so only the voice subscription collects call and
                    // drop data.
                    if (settingsPState != null && settingsPState.intValue() != tempPS.subscriptionId && inServiceVoiceNT == 2) {
                        inServiceVoiceNT = 0;
                    }
                    // A type of 0 leaves lastNetworkType unchanged, so it keeps the last non-zero
                    // type for the technology checks below.
                    if (curNT != 0) {
                        nrStats.lastNetworkType = curNT;
                    }
                    if (inServiceVoiceNT == 2) {
                        nrStats.offhookSamples++;
                    }
                    // A drop window opened after a call ends (see the idle branch below) counts a
                    // drop when ringing or offhook follows within 30 s. Setting the start to
                    // 2147483647 closes the window, since now minus that value is far above 30000,
                    // so each window yields at most one drop.
                    if (inServiceVoiceNT == 2 || inServiceVoiceNT == 1) {
                        if (System.currentTimeMillis() - nrStats.gsmDropWindowStart < 30000) {
                            nrStats.gsmDrops++;
                            nrStats.gsmDropWindowStart = 2147483647L;
                        }
                        if (System.currentTimeMillis() - nrStats.wcdmaDropWindowStart < 30000) {
                            nrStats.wcdmaDrops++;
                            nrStats.wcdmaDropWindowStart = 2147483647L;
                        }
                        if (System.currentTimeMillis() - nrStats.lteDropWindowStart < 30000) {
                            nrStats.lteDrops++;
                            nrStats.lteDropWindowStart = 2147483647L;
                        }
                    }
                    // GSM counts as poor when the signal is below -95 or the bit error rate is
                    // above 4. Sentinel values never qualify.
                    boolean poorRSRP = (nrStats.gsmSignal != Integer.MAX_VALUE && nrStats.gsmSignal < -95) || (nrStats.gsmBitErrorRate != Integer.MAX_VALUE && nrStats.gsmBitErrorRate > 4);
                    if (poorRSRP && NetworkUtils.is2G(curNT) && inServiceVoiceNT == 2) {
                        // The poor time is stamped only when the previous reading was also poor,
                        // so one bad 2G offhook reading stamps nothing. Example: poor then poor
                        // stamps on the second reading; poor, good, poor stamps on none of them.
                        if (nrStats.gsmPoorSignal) {
                            nrStats.gsmPoorSignalTime = System.currentTimeMillis();
                        }
                        nrStats.gsmPoorSignal = true;
                    } else {
                        nrStats.gsmPoorSignal = false;
                    }
                    // Losing service during an offhook call on 2G, either now or as the last known
                    // type, stamps the time directly.
                    if (inServiceVoiceNT == 2 && nrStats.outOfService && (NetworkUtils.is2G(curNT) || NetworkUtils.is2G(nrStats.lastNetworkType))) {
                        nrStats.gsmPoorSignalTime = System.currentTimeMillis();
                    }
                    // WCDMA counts as poor below -99. The same two-reading rule and out-of-service
                    // stamp apply.
                    boolean poorRSRQ = nrStats.wcdmaSignal != Integer.MAX_VALUE && nrStats.wcdmaSignal < -99;
                    if (poorRSRQ && NetworkUtils.is3G(curNT) && inServiceVoiceNT == 2) {
                        if (nrStats.wcdmaPoorSignal) {
                            nrStats.wcdmaPoorSignalTime = System.currentTimeMillis();
                        }
                        nrStats.wcdmaPoorSignal = true;
                    } else {
                        nrStats.wcdmaPoorSignal = false;
                    }
                    if (inServiceVoiceNT == 2 && nrStats.outOfService && (NetworkUtils.is3G(curNT) || NetworkUtils.is3G(nrStats.lastNetworkType))) {
                        nrStats.wcdmaPoorSignalTime = System.currentTimeMillis();
                    }
                    // LTE counts as poor when RSRP is below -113 or RSRQ is below -18, with the
                    // same rules.
                    boolean poorSNR = (nrStats.lteRsrp != Integer.MAX_VALUE && nrStats.lteRsrp < -113) || (nrStats.lteRsrq != Integer.MAX_VALUE && nrStats.lteRsrq < -18);
                    if (poorSNR && NetworkUtils.is4G(curNT) && inServiceVoiceNT == 2) {
                        if (nrStats.ltePoorSignal) {
                            nrStats.ltePoorSignalTime = System.currentTimeMillis();
                        }
                        nrStats.ltePoorSignal = true;
                    } else {
                        nrStats.ltePoorSignal = false;
                    }
                    if (inServiceVoiceNT == 2 && nrStats.outOfService && (NetworkUtils.is4G(curNT) || NetworkUtils.is4G(nrStats.lastNetworkType))) {
                        nrStats.ltePoorSignalTime = System.currentTimeMillis();
                    }
                    // Integer.MAX_VALUE marks that no outage is in progress. The first offhook
                    // out-of-service reading stamps the start. Once 4000 ms pass with the call
                    // still offhook and out of service, one drop is counted for the first matching
                    // technology, checked as 2G, then 3G, then 4G. The start is then reset, so a
                    // longer outage counts again after another 4 s.
                    if (inServiceVoiceNT == 2 && nrStats.outOfService) {
                        if (nrStats.outOfServiceStart == Integer.MAX_VALUE) {
                            nrStats.outOfServiceStart = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - nrStats.outOfServiceStart >= 4000L) {
                            if (NetworkUtils.is2G(curNT) || NetworkUtils.is2G(nrStats.lastNetworkType)) {
                                nrStats.gsmDrops++;
                            } else if (NetworkUtils.is3G(curNT) || NetworkUtils.is3G(nrStats.lastNetworkType)) {
                                nrStats.wcdmaDrops++;
                            } else if (NetworkUtils.is4G(curNT) || NetworkUtils.is4G(nrStats.lastNetworkType)) {
                                nrStats.lteDrops++;
                            }
                            nrStats.outOfServiceStart = Integer.MAX_VALUE;
                        }
                    } else {
                        // Any reading that is not both offhook and out of service ends the outage.
                        nrStats.outOfServiceStart = Integer.MAX_VALUE;
                    }
                    // Going idle while out of service within 10 s of a call's recorded end counts
                    // one drop. Clearing callEndTime afterwards makes it count only once.
                    if (inServiceVoiceNT == 0 && nrStats.outOfService && nrStats.callEndTime != Integer.MAX_VALUE && System.currentTimeMillis() - nrStats.callEndTime <= 10000) {
                        if (NetworkUtils.is2G(curNT) || NetworkUtils.is2G(nrStats.lastNetworkType)) {
                            nrStats.gsmDrops++;
                        } else if (NetworkUtils.is3G(curNT) || NetworkUtils.is3G(nrStats.lastNetworkType)) {
                            nrStats.wcdmaDrops++;
                        } else if (NetworkUtils.is4G(curNT) || NetworkUtils.is4G(nrStats.lastNetworkType)) {
                            nrStats.lteDrops++;
                        }
                        nrStats.callEndTime = Integer.MAX_VALUE;
                    }
                    // On idle, a poor-signal time within the last 5 s opens that technology's 30 s
                    // drop window. Setting the time to -1 stops it from reopening, since now minus
                    // -1 is never 5000 or less.
                    if (inServiceVoiceNT == 0) {
                        if (System.currentTimeMillis() - nrStats.gsmPoorSignalTime <= 5000) {
                            nrStats.gsmDropWindowStart = System.currentTimeMillis();
                            nrStats.gsmPoorSignalTime = -1;
                        }
                        if (System.currentTimeMillis() - nrStats.wcdmaPoorSignalTime <= 5000) {
                            nrStats.wcdmaDropWindowStart = System.currentTimeMillis();
                            nrStats.wcdmaPoorSignalTime = -1;
                        }
                        if (System.currentTimeMillis() - nrStats.ltePoorSignalTime <= 5000) {
                            nrStats.lteDropWindowStart = System.currentTimeMillis();
                            nrStats.ltePoorSignalTime = -1;
                        }
                    }
                    // Consecutive offhook readings that are poor on any technology, or out of
                    // service, lengthen the streak. Any other reading resets it to 0.
                    if (inServiceVoiceNT == 2 && (poorRSRP || poorRSRQ || poorSNR || nrStats.outOfService)) {
                        nrStats.poorSignalStreak++;
                    } else {
                        nrStats.poorSignalStreak = 0;
                    }
                    // previousNetworkType still holds the prior reading's type at this point,
                    // because it is updated at the end, so an offhook change from 3G to 2G counts
                    // as a WCDMA poor sample.
                    if (inServiceVoiceNT == 2 && NetworkUtils.is2G(curNT) && NetworkUtils.is3G(nrStats.previousNetworkType)) {
                        nrStats.wcdmaPoorSamples++;
                    }
                    if (inServiceVoiceNT == 2) {
                        // Poor samples are counted per technology once the streak reaches 3, or at
                        // once while out of service. Example: three poor 4G offhook readings count
                        // an LTE poor sample only on the third.
                        if (nrStats.poorSignalStreak >= 3 || nrStats.outOfService) {
                            if (poorRSRP || (nrStats.outOfService && (NetworkUtils.is2G(curNT) || NetworkUtils.is2G(nrStats.lastNetworkType)))) {
                                nrStats.gsmPoorSamples++;
                            }
                            if (poorRSRQ || (nrStats.outOfService && (NetworkUtils.is3G(curNT) || NetworkUtils.is3G(nrStats.lastNetworkType)))) {
                                nrStats.wcdmaPoorSamples++;
                            }
                            if (poorSNR || (nrStats.outOfService && (NetworkUtils.is4G(curNT) || NetworkUtils.is4G(nrStats.lastNetworkType)))) {
                                nrStats.ltePoorSamples++;
                            }
                        }
                    }
                    // Readings of type 13 add to lteSamples whatever the call state.
                    if (curNT == 13) {
                        nrStats.lteSamples++;
                    }
                    // Ringing followed directly by offhook marks the call as incoming until it
                    // ends.
                    if (signal.lastState == 1 && inServiceVoiceNT == 2) {
                        signal.incoming = true;
                    }
                    if (inServiceVoiceNT == 2) {
                        if (signal.incoming) {
                            nrStats.incomingCallSamples++;
                        } else {
                            nrStats.outgoingCallSamples++;
                        }
                    }
                    // Only changes of state reach the stack, so repeated readings of the same
                    // state push nothing.
                    if (signal.lastState != inServiceVoiceNT) {
                        signal.lastState = inServiceVoiceNT;
                        // Example: states 1, 2, 0 leave the stack as [1, 2]; popping 2 and then 1
                        // counts an incoming call. States 2, 0 count an outgoing call. States 1,
                        // 0, a ring never answered, pop 1 first and count nothing.
                        if (inServiceVoiceNT == 0) {
                            // A finished call is offhook (2), preceded by ringing (1) when it was incoming
                            if (!signal.states.isEmpty() && ((Integer) signal.states.pop()).intValue() == 2) {
                                if (!signal.states.isEmpty() && ((Integer) signal.states.pop()).intValue() == 1) {
                                    nrStats.incomingCalls++;
                                } else {
                                    nrStats.outgoingCalls++;
                                }
                                nrStats.callEndTime = System.currentTimeMillis();
                            }
                            // Every return to idle resets the tracker, whether or not a call was
                            // counted.
                            signal.incoming = false;
                            signal.states.clear();
                        } else {
                            Stack<Integer> stack = signal.states;
                            stack.push(inServiceVoiceNT);
                        }
                    }
                    // Stored for the next reading's 3G-to-2G check. A type of 0 falls back to the
                    // last non-zero type.
                    if (curNT != 0) {
                        inServiceDataNT = curNT;
                    } else {
                        inServiceDataNT = nrStats.lastNetworkType;
                    }
                    nrStats.previousNetworkType = inServiceDataNT;
                }
            }
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
    }

    @Override
    public final void run() {
        // Each case casts target and payload to the types its job expects, and a mismatch throws
        // ClassCastException. Several cases block the calling thread until it is interrupted or
        // its Looper stops.
        switch (this.type) {
            case 0:
                recordThroughput();
                return;
            case 1:
                recordVoiceQuality();

        return;

            case 2:
                // Polls cell info once a second and records it against the SparseIntArray in
                // target. A RuntimeException in one poll is logged and polling goes on. An
                // interrupt during the sleep throws InterruptedException, which the outer catch
                // turns into a return; an interrupt between polls ends the loop at its check.
                try {
                    while (!Thread.interrupted()) {
                        try {
                            SettingsManager settings = SettingsManager.getInstance();
                            Context context = (Context) this.payload;
                            settings.getClass();
                            TelephonyManager telephonyManager = SettingsManager.getTelephonyManager(context);
                            DataRecorder.record(CellInfoProvider.collect((Context) this.payload, telephonyManager), (SparseIntArray) this.target);
                        } catch (RuntimeException e) {
                            AppUtils.logStackTrace(e);
                        }
                        Thread.sleep(1000);
                    }
                } catch (Exception ignored) {
                    return;
                }

        return;

            case 3:
                try {
                    // Looper.prepare gives this thread a message queue, so the listener created
                    // after it has a Looper to deliver callbacks on. Looper.loop then blocks the
                    // thread until the Looper quits. Calling prepare on a thread that already has
                    // a Looper throws, and that error is logged here.
                    Looper.prepare();
                    SettingsManager settings2 = SettingsManager.getInstance();
                    Context context2 = (Context) this.payload;
                    settings2.getClass();
                    TelephonyManager signalTelephonyManager = (TelephonyManager) context2.getSystemService(Context.TELEPHONY_SERVICE);
                    // 256 is the event mask passed to listen; the listener receives this task, the
                    // manager and mode 0.
                    signalTelephonyManager.listen(new SignalListener(this, signalTelephonyManager, 0), 256);
                    Looper.loop();
                } catch (Exception e1) {
                    AppUtils.logMessage("@ GetSignalStrengthString::tempThread() -> " + e1.getMessage());

                }

        return;

            case 4:
                ((ProbeWebView) this.target).webView.loadUrl("javascript:" + ((String) this.payload));
                AppUtils.logFormatted("ProbeWebView:: executeScript %s", ((String) this.payload));
                return;
            case 5:
                try {
                    // Same Looper pattern as above, but payload is the TelephonyManager itself
                    // rather than a context.
                    Looper.prepare();
                    ((TelephonyManager) this.payload).listen(new TelephonyStateListener(this, 3), 64);
                    Looper.loop();
                } catch (Exception e2) {
                    AppUtils.logStackTrace(e2);
                }

        return;

            case 6:
                try {
                    Looper.prepare();
                    SettingsManager settings3 = SettingsManager.getInstance();
                    Context context3 = (Context) this.payload;
                    settings3.getClass();
                    TelephonyManager callStateListenerTM = SettingsManager.getTelephonyManager(context3);
                    // Mode 1 listener with event mask 1. On any failure, the callback in target,
                    // when present, is told before the exception is logged.
                    callStateListenerTM.listen(new SignalListener(this, callStateListenerTM, 1), 1);
                    Looper.loop();
                } catch (Exception e3) {
                    if (((Callback) this.target) != null) {
                        ((Callback) this.target).onFailure();
                    }
                    AppUtils.logStackTrace(e3);
                }

        return;

            case 7:
                // Tries to double the counter from its saved value with a single compare-and-set
                // and logs only when that succeeds. If another thread changed the value first,
                // nothing happens. Example: 50 becomes 100 and 0 stays 0. If doubling overflows to
                // a negative number, Math.max keeps the saved value and the set writes it back
                // unchanged.
                Counter counter = (Counter) this.payload;
                long val = counter.savedValue;
                long maxUpdate = Math.max(val * 2, val);
                CounterUpdater counterUpdater = counter.updater;
                if (counterUpdater.value.compareAndSet(val, maxUpdate)) {
                    CounterUpdater.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{counterUpdater.name, Long.valueOf(maxUpdate)});
                }
                return;
            case 8:
                // One outlier-detection pass: stamp the time, rotate the counters, run the
                // configured checks, then age penalties and restore buckets whose ejection has run
                // out.
                Aggregator realAggregator = (Aggregator) this.target;
                realAggregator.detectionTime = ((Analytics) realAggregator.clock).now();
                Registry realRegistry = realAggregator.registry;
                // Each bucket's inactive counter set goes through m() and then swaps places with
                // the active set, so the checks below read the set that was active up to this
                // point.
                for (Bucket bucket : (Collection<Bucket>) realRegistry.buckets.values()) {
                    e_2 current = bucket.inactiveCounters;
                    current.m();
                    e_2 tempSampler = bucket.activeCounters;
                    bucket.activeCounters = bucket.inactiveCounters;
                    bucket.inactiveCounters = tempSampler;
                }
                SampleConfig config = (SampleConfig) this.payload;
                ListIteratorImpl emptyIterator = ImmutableLists.sharedIterator;
                // The list starts with room for four entries. At most two tasks are added,
                // success-rate first and failure-percentage second.
                CollectionChecks.checkNonnegative(4, "initialCapacity");
                Object[] algorithms = new Object[4];
                int count = 0;
                if (config.successRateEjection != null) {
                    Task2 successRateTask = new Task2(config, 1);
                    if (algorithms.length < count + 1) {
                        algorithms = Arrays.copyOf(algorithms, CapacityUtils.expandedCapacity(algorithms.length, count + 1));
                    }
                    algorithms[count++] = successRateTask;
                }
                if (config.failurePercentageEjection != null) {
                    Task2 failurePercentageTask = new Task2(config, 0);
                    if (algorithms.length < count + 1) {
                        algorithms = Arrays.copyOf(algorithms, CapacityUtils.expandedCapacity(algorithms.length, count + 1));
                    }
                    algorithms[count++] = failurePercentageTask;
                }
                // Tasks run in list order. Kind 0 is the failure-percentage check and any other
                // kind is the success-rate check.
                UnmodifiableIterator listIterator = ImmutableLists.fromArray(count, algorithms).listIterator(0);
                while (listIterator.hasNext()) {
                    Item rank = (Item) listIterator.next();
                    Aggregator realAggregator2 = (Aggregator) this.target;
                    Registry realRegistry2 = realAggregator2.registry;
                    long now = realAggregator2.detectionTime;
                    Task2 task2 = (Task2) rank;
                    switch (task2.kind) {
                        case 0:
                            // Failure-percentage check: eject buckets whose failure rate is above the threshold
                            ArrayList validBuckets = Aggregator.bucketsWithVolume(realRegistry2, (Integer) task2.config.failurePercentageEjection.requestVolume);
                            Thresholds thresholds = task2.config.failurePercentageEjection;
                            // The check runs only when enough buckets reach the request volume.
                            // When no bucket does, the size test skips the check even if
                            // minimumHosts is 0.
                            if (validBuckets.size() >= ((Integer) thresholds.minimumHosts).intValue() && validBuckets.size() != 0) {
                                for (Bucket bucket2 : (ArrayList<Bucket>) validBuckets) {
                                    // Stops once the registry's ejection percentage reaches the
                                    // configured maximum, so later buckets in the list are not
                                    // checked this pass.
                                    if (realRegistry2.ejectionPercentage() >= task2.config.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    if (bucket2.requestVolume() < ((Integer) thresholds.requestVolume).intValue()) {
                                        continue;
                                    }
                                    // The threshold is a percentage, so 85 becomes 0.85. A bucket
                                    // is ejected when the AtomicLong in field d divided by its
                                    // request volume exceeds that, and a random draw from 0 to 99
                                    // falls below the enforcement percentage. An enforcement of
                                    // 100 always ejects and 0 never does.
                                    double maxErrorRate = ((Integer) thresholds.threshold).intValue() / 100.0;
                                    if ((double) ((AtomicLong) bucket2.inactiveCounters.d).get() / bucket2.requestVolume() > maxErrorRate
                                            && new Random().nextInt(100) < ((Integer) thresholds.enforcementPercentage).intValue()) {
                                        bucket2.eject(now);
                                    }
                                }
                            }
                            break;
                        default:
                            // Success-rate check: eject buckets below mean minus a multiple of the standard deviation
                            ArrayList validBuckets2 = Aggregator.bucketsWithVolume(realRegistry2, task2.config.successRateEjection.requestVolume);
                            Thresholds2 rateThresholds = task2.config.successRateEjection;
                            if (validBuckets2.size() >= rateThresholds.minimumHosts.intValue() && validBuckets2.size() != 0) {
                                ArrayList eps = new ArrayList();
                                for (Bucket bucket3 : (ArrayList<Bucket>) validBuckets2) {
                                    eps.add(Double.valueOf((double) ((AtomicLong) bucket3.inactiveCounters.c).get() / bucket3.requestVolume()));
                                }
                                double variance = 0.0d;
                                double totalEps = 0.0d;
                                for (Double rate : (ArrayList<Double>) eps) {
                                    totalEps = rate + totalEps;
                                }
                                // The limit is the mean minus the population standard deviation
                                // times stdevFactor/1000. Example: rates 0.9, 0.8 and 1.0 give a
                                // mean of 0.9, a variance of 0.02/3 and a deviation near 0.0816. A
                                // factor of 1900 becomes 1.9, the limit is about 0.745, and no
                                // bucket is ejected.
                                double averageEps = totalEps / eps.size();
                                for (Double rate2 : (ArrayList<Double>) eps) {
                                    double diff = rate2 - averageEps;
                                    variance = diff * diff + variance;
                                }
                                double limit = averageEps - Math.sqrt(variance / eps.size()) * (rateThresholds.stdevFactor.intValue() / 1000.0f);
                                for (Bucket bucket4 : (ArrayList<Bucket>) validBuckets2) {
                                    if (realRegistry2.ejectionPercentage() >= task2.config.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    // A bucket below the limit is ejected under the same ejection
                                    // cap and random enforcement as in the failure check.
                                    if ((double) ((AtomicLong) bucket4.inactiveCounters.c).get() / bucket4.requestVolume() < limit
                                            && new Random().nextInt(100) < rateThresholds.enforcementPercentage.intValue()) {
                                        bucket4.eject(now);
                                    }
                                }
                            }
                            break;
                    }
                }
                Registry registry = ((Aggregator) this.target).registry;
                Long aggregatorTimestamp = ((Aggregator) this.target).detectionTime;
                // A bucket that is not ejected has its multiplier lowered by one per pass,
                // stopping at 0.
                for (Bucket recycledBucket : (Collection<Bucket>) registry.buckets.values()) {
                    if (!recycledBucket.isEjected()) {
                        int penalty = recycledBucket.ejectionMultiplier;
                        recycledBucket.ejectionMultiplier = penalty == 0 ? 0 : penalty - 1;
                    }
                    if (recycledBucket.isEjected()) {
                        // An ejected bucket returns once the pass time exceeds its ejection time
                        // plus the base time times the multiplier, capped at the larger of the
                        // base and max times. Example: base 30000, multiplier 3 and max 300000
                        // give 90000 ms; a multiplier of 20 is capped at 300000.
                        long maxAge = Math.max(recycledBucket.config.baseEjectionTime.longValue(), recycledBucket.config.maxEjectionTime.longValue());
                        if (aggregatorTimestamp.longValue() > Math.min(recycledBucket.config.baseEjectionTime.longValue() * recycledBucket.ejectionMultiplier, maxAge) + recycledBucket.ejectionTime) {
                            recycledBucket.unEject();
                        }
                    }
                }

        return;

            case 9:
                ((Handler3) ((Dispatcher2) this.target)).subscribe((SingleObserver) this.payload);
                return;
            case 10:
                ((Request2) this.payload).getClass();
                ((Response) this.target).getClass();
                throw null;
            case 11:
                ((Transport) this.target).handleRequest((Request) this.payload);
                return;
            case 12:
                ((Transport) this.payload).handleMessage((Message2) this.target);
                return;
            case 13:
                // Runs the task in payload, then keeps taking tasks from the event loop on this
                // thread until none is left. A task that throws is passed to the exception handler
                // and the loop goes on.
                EventLoop eventLoop = (EventLoop) this.target;
                Object obj = this.payload;
                int consecutive = 0;
                while (true) {
                    try {
                        ((Runnable) obj).run();
                    } catch (Throwable ex) {
                        Handler4.handleException(EmptyCoroutineContext.instance, ex);
                    }
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = EventLoop.runningWorkers;
                    Runnable poll = eventLoop.obtainTask();
                    if (poll == null) {
                        return;
                    }
                    // payload holds the next task before any re-dispatch, so when this instance
                    // runs again it starts with that task and does not repeat the one just
                    // finished.
                    this.payload = poll;
                    // Example: the count reaches 16 right after the sixteenth task finishes. The
                    // seventeenth task, already taken from the loop, then runs after re-dispatch
                    // when the dispatcher asks for it, and here otherwise.
                    int consecutive2 = consecutive + 1;
                    // After 16 tasks in a row, hand this worker back to the dispatcher for fairness
                    if (consecutive2 >= 16 && eventLoop.dispatcher.isDispatchNeeded()) {
                        eventLoop.dispatcher.dispatch(eventLoop, this);
                        return;
                    } else {
                        obj = poll;
                        consecutive = consecutive2;
                    }
                }
            default:
                // Resumes the intercepted continuation in payload with the value d_2.r returns for
                // the exception in target.
                Continuation cont = CoroutineLauncher.intercepted((Continuation) this.payload);
                Exception exc = (Exception) this.target;
                Object createFailure = d_2.r(exc);
                cont.resumeWith(createFailure);
                return;
        }
    }
}
