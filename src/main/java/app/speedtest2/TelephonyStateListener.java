/*
 * Turns Android telephony callbacks into updates on one of several target objects, with the kind
 * value chosen at construction deciding which target type is cast and how each callback is
 * handled. Kind 1 copies data, call, service and signal state into a CellInfo2's fields. Kinds 0
 * and 2 keep timestamped maps of service-state and signal-strength text, adding an entry only when
 * the text's hash changes. Kinds 3 and 4 act once: they write a single value into element 0 of an
 * Integer array held by the target and then unregister this listener with LISTEN_NONE. Any
 * callback whose kind has no case only calls the platform's default handler.
 */
package app.speedtest2;

import app.cell.PassiveTask;

import android.content.Context;
import android.os.Looper;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.util.AppUtils;

import cellstate.CellInfo2;

import com.google.gson.internal.d_2;

import common.CommonUtils;

import eventloop.LatencyTester;

import network.NetworkInspector;

import tasks.NrStatusHolder;

import recording.SignalRecorder;

import signal.SignalRanges;

import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * Every override calls the superclass handler and then dispatches on kind. Exceptions raised while
 * updating a target are logged through AppUtils.logStackTrace rather than passed back to the
 * telephony framework, except for casts and writes placed outside the try blocks.
 */
public final class TelephonyStateListener extends PhoneStateListener {

    // Selects the target type: 0 ConnectionMonitorTask, 1 CellInfo2, 2 SignalRecorder, 3 PassiveTask, 4 NrStatusHolder
    public final int kind;
    /**
     * Cast in each case to the type that kind selects. Passing an object of another type makes the
     * callback throw ClassCastException, since most casts run before their try block.
     */
    public final Object target;

    /**
     * Stores the pair without checking that target matches kind; a mismatch only shows when a
     * callback for a handled kind fires.
     */
    public TelephonyStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDataConnectionStateChanged(int state) {
        switch (kind) {
            // Only the CellInfo2 kind keeps the single-argument data state; each callback
            // overwrites it and no history is kept.
            case 1: {
                super.onDataConnectionStateChanged(state);
                CellInfo2 cellInfo = (CellInfo2) target;
                System.currentTimeMillis();
                try {
                    cellInfo.dataState = state;
                } catch (Exception exception) {
                    AppUtils.logStackTrace(exception);
                }
                return;
            }
            default: {
                super.onDataConnectionStateChanged(state);
                return;
            }
        }
    }

    /**
     * This variant also carries the network type, but only the PassiveTask kind reacts to it, and
     * it stores only the state.
     */
    @Override
    public final void onDataConnectionStateChanged(int networkType, int state) {
        switch (kind) {
            // The state goes into slot 0 of the task's Integer array. The listener then removes
            // itself from the task's TelephonyManager, so no later callback overwrites that slot.
            case 3: {
                PassiveTask passiveTask = (PassiveTask) target;
                super.onDataConnectionStateChanged(networkType, state);
                try {
                    ((Integer[]) passiveTask.target)[0] = state;
                    ((TelephonyManager) passiveTask.payload).listen(this, PhoneStateListener.LISTEN_NONE);
                } catch (Exception exception) {
                    AppUtils.logStackTrace(exception);
                } finally {
                    // Runs even when the write or unregister fails. It ends the message loop of
                    // the calling thread when that thread has a looper and is not the main thread,
                    // so a Looper.loop() call on that thread can return. The main looper is never
                    // quit.
                    if (Looper.myLooper() != null && !(Looper.getMainLooper().getThread() == Thread.currentThread())) {
                        Looper.myLooper().quit();
                    }
                }
                return;
            }
            default: {
                super.onDataConnectionStateChanged(networkType, state);
                return;
            }
        }
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        switch (kind) {
            // Records the latest call state on the CellInfo2; the incoming number is passed to
            // super but not stored.
            case 1: {
                super.onCallStateChanged(state, incomingNumber);
                CellInfo2 cellInfo = (CellInfo2) target;
                System.currentTimeMillis();
                try {
                    cellInfo.callState = state;
                } catch (Exception exception) {
                    AppUtils.logStackTrace(exception);
                }
                return;
            }
            default: {
                super.onCallStateChanged(state, incomingNumber);
                return;
            }
        }
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        switch (kind) {
            case 0: {
                ConnectionMonitorTask connectionMonitorTask = (ConnectionMonitorTask) target;
                super.onServiceStateChanged(serviceState);
                try {
                    // Adds an entry only when the hash of the new toString text differs from the
                    // last stored hash, so a run of identical service states leaves a single
                    // timestamped entry. A null state is skipped.
                    if (serviceState != null && !CommonUtils.hash(serviceState.toString()).contentEquals(connectionMonitorTask.runnerState.serviceStateHash)) {
                        connectionMonitorTask.runnerState.serviceStateMap.put(System.currentTimeMillis(), serviceState.toString());
                        connectionMonitorTask.runnerState.serviceStateHash = CommonUtils.hash(serviceState.toString());
                    }
                } catch (Exception exception) {
                    AppUtils.logStackTrace(exception);
                }
                return;
            }
            // A null serviceState throws at toString inside the try, is logged, and leaves every
            // CellInfo2 field unchanged.
            case 1: {
                super.onServiceStateChanged(serviceState);
                System.currentTimeMillis();
                try {
                    ((CellInfo2) target).serviceStateText = serviceState.toString();
                    ((CellInfo2) target).serviceState = serviceState.getState();
                    // Duplex mode becomes the text FDD or TDD, and any other mode sets it to null
                    // so an earlier value does not linger. A channel number of -1 is stored as
                    // Integer.MAX_VALUE, the value this class also writes when a signal reading
                    // has no valid fallback.
                    if (serviceState.getDuplexMode() == ServiceState.DUPLEX_MODE_FDD) {
                        ((CellInfo2) target).duplexMode = "FDD";
                    } else if (serviceState.getDuplexMode() == ServiceState.DUPLEX_MODE_TDD) {
                        ((CellInfo2) target).duplexMode = "TDD";
                    } else {
                        ((CellInfo2) target).duplexMode = null;
                    }
                    ((CellInfo2) target).channelNumber = (serviceState.getChannelNumber() != -1) ? serviceState.getChannelNumber() : Integer.MAX_VALUE;
                    ((CellInfo2) target).cellBandwidths = serviceState.getCellBandwidths();
                } catch (Exception exception) {
                    AppUtils.logStackTrace(exception);
                }
                return;
            }
            case 2: {
                SignalRecorder signalRecorder = (SignalRecorder) target;
                super.onServiceStateChanged(serviceState);
                try {
                    Context context = signalRecorder.context;
                    NetworkInspector.getInstance();
                    // Resolves the MCC from the current operator info on every service-state
                    // callback, not only when the service state text changes.
                    String mcc = CommonUtils.resolveMcc(context, NetworkInspector.getOperatorInfo(signalRecorder.context));
                    // A transition is logged only when a previous MCC exists and the new one
                    // differs ignoring case. For example, lastMcc "310" followed by "311" adds
                    // "310|311". The first callback only seeds lastMcc. A null mcc after a
                    // non-null one throws here, so lastMcc stays as it was and the history below
                    // is skipped for that callback.
                    if (signalRecorder.lastMcc != null && !mcc.equalsIgnoreCase(signalRecorder.lastMcc)) {
                        signalRecorder.mccChanges.add(signalRecorder.lastMcc + "|" + mcc);
                    }
                    signalRecorder.lastMcc = mcc;
                    // Uses the same hash-based deduplication as the monitor kind, kept in the
                    // recorder's own history and hash fields.
                    if (serviceState != null && !CommonUtils.hash(serviceState.toString()).contentEquals(signalRecorder.serviceStateHash)) {
                        signalRecorder.serviceStateHistory.put(System.currentTimeMillis(), serviceState.toString());
                        signalRecorder.serviceStateHash = CommonUtils.hash(serviceState.toString());
                    }
                } catch (Exception exception) {
                    AppUtils.logStackTrace(exception);
                }
                return;
            }
            case 4: {
                // Works out the NR status from one service-state callback and then unregisters
                // after the try/catch, so only the first callback counts. Unlike the PassiveTask
                // kind, it does not quit a looper.
                NrStatusHolder nrStatusHolder = (NrStatusHolder) target;
                try {
                    super.onServiceStateChanged(serviceState);
                    String stateText = serviceState.toString();
                    // && binds tighter than ||, so either of the first two markers alone marks NR
                    // as active. The EnDc marker counts only together with the 5G Allocated
                    // marker. Matching works on toString text, so the result depends on how the
                    // device formats ServiceState.
                    boolean nrActive = stateText.contains("nrState=CONNECTED") || stateText.contains("nsaState=5") || stateText.contains("EnDc=true") && stateText.contains("5G Allocated=true");
                    // Accepts two spellings, with and without spaces around the '='.
                    boolean nrAvailable = stateText.contains("isNrAvailable=true") || stateText.contains("isNrAvailable = true");
                    boolean nrConnected = false;
                    // Vendor-specific hidden getters report NR state 3 when connected
                    try {
                        // getMethods returns public methods, including inherited ones, and each
                        // getNrStatus or getNrState found is invoked with no arguments. An
                        // exception from any invocation ends the scan early and keeps whatever
                        // nrConnected already holds. Examples are a method that needs arguments,
                        // or one that returns null and fails unboxing.
                        Method[] methods = serviceState.getClass().getMethods();
                        int count = methods.length;
                        int index = 0;
                        while (index < count) {
                            Method method = methods[index];
                            if ((method.getName().contentEquals("getNrStatus") || method.getName().contentEquals("getNrState")) && (Integer) method.invoke(serviceState) == 3) {
                                nrConnected = true;
                            }
                            ++index;
                        }
                    } catch (Exception exception) {
                        AppUtils.logStackTrace(exception);
                    }
                    // The checks run in priority order. Text markers come first, then the
                    // reflective state, and both write 100. Availability alone writes 101, and
                    // anything else writes Integer.MAX_VALUE. A device whose text has both
                    // isNrAvailable=true and nrState=CONNECTED therefore yields 100.
                    if (nrActive) {
                        AppUtils.logMessage("onServiceStateChanged:: NSA (is5gActive)");
                        ((Integer[]) nrStatusHolder.result)[0] = 100;
                    } else if (nrConnected) {
                        AppUtils.logMessage("onServiceStateChanged:: NSA (getNrStatus || getNrState)");
                        ((Integer[]) nrStatusHolder.result)[0] = 100;
                    } else if (nrAvailable) {
                        AppUtils.logMessage("onServiceStateChanged:: is5gAvailable");
                        ((Integer[]) nrStatusHolder.result)[0] = 101;
                    } else {
                        ((Integer[]) nrStatusHolder.result)[0] = Integer.MAX_VALUE;
                    }
                } catch (Exception exception) {
                    // Any failure, including a null serviceState, still writes Integer.MAX_VALUE
                    // into the slot before the listener unregisters.
                    AppUtils.logStackTrace(exception);
                    ((Integer[]) nrStatusHolder.result)[0] = Integer.MAX_VALUE;
                }
                ((TelephonyManager) nrStatusHolder.telephonyManager).listen(this, PhoneStateListener.LISTEN_NONE);
                return;
            }
            default: {
                super.onServiceStateChanged(serviceState);
                return;
            }
        }
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        switch (kind) {
            case 0: {
                ConnectionMonitorTask connectionMonitorTask = (ConnectionMonitorTask) target;
                super.onSignalStrengthsChanged(signalStrength);
                try {
                    // The signal summary is updated on every callback, duplicates included; only
                    // the timestamped map below is deduplicated by hash.
                    connectionMonitorTask.runnerState.signalSummary.update(signalStrength);
                    if (signalStrength != null && !CommonUtils.hash(signalStrength.toString()).contentEquals(connectionMonitorTask.runnerState.signalStrengthHash)) {
                        connectionMonitorTask.runnerState.signalStrengthsMap.put(System.currentTimeMillis(), signalStrength.toString());
                        connectionMonitorTask.runnerState.signalStrengthHash = CommonUtils.hash(signalStrength.toString());
                    }
                } catch (Exception exception) {
                    AppUtils.logStackTrace(exception);
                }
                return;
            }
            case 1: {
                super.onSignalStrengthsChanged(signalStrength);
                ((CellInfo2) target).signalTimestamp = System.currentTimeMillis();
                ((CellInfo2) target).onSignalUpdate();
                try {
                    ((CellInfo2) target).signalStrengthText = signalStrength.toString();
                    Iterator<CellSignalStrength> iterator = signalStrength.getCellSignalStrengths().iterator();
                    // Only the first entry of each radio technology is recorded
                    boolean nrSeen = false;
                    boolean lteSeen = false;
                    boolean wcdmaSeen = false;
                    boolean cdmaSeen = false;
                    boolean tdscdmaSeen = false;
                    boolean gsmSeen = false;
                    // A field whose reading fails its check is left unchanged, so it keeps the
                    // value from an earlier callback rather than being cleared. Only the RSRP and
                    // dBm fallbacks for LTE, WCDMA and GSM write Integer.MAX_VALUE.
                    while (iterator.hasNext()) {
                        CellSignalStrength cellStrength = iterator.next();
                        if (cellStrength instanceof CellSignalStrengthNr && !nrSeen) {
                            CellSignalStrengthNr nr = (CellSignalStrengthNr) cellStrength;
                            if (d_2.C(nr.getSsSinr()) != null) {
                                ((CellInfo2) target).nrSsSinr = nr.getSsSinr();
                            }
                            if (d_2.w(nr.getSsRsrq()) != null) {
                                ((CellInfo2) target).nrSsRsrq = nr.getSsRsrq();
                            }
                            // SS-RSRP falls back to getDbm when the dedicated reading fails the
                            // d_2.v check; if both fail, nrSsRsrp is untouched.
                            if (d_2.v(nr.getSsRsrp()) != null) {
                                ((CellInfo2) target).nrSsRsrp = nr.getSsRsrp();
                            } else if (d_2.v(nr.getDbm()) != null) {
                                ((CellInfo2) target).nrSsRsrp = nr.getDbm();
                            }
                            if (d_2.t(nr.getCsiSinr()) != null) {
                                ((CellInfo2) target).nrCsiSinr = nr.getCsiSinr();
                            }
                            if (d_2.s(nr.getCsiRsrq()) != null) {
                                ((CellInfo2) target).nrCsiRsrq = nr.getCsiRsrq();
                            }
                            if (d_2.v(nr.getCsiRsrp()) != null) {
                                ((CellInfo2) target).nrCsiRsrp = nr.getCsiRsrp();
                            }
                            if (d_2.D(nr.getLevel()) != null) {
                                ((CellInfo2) target).nrLevel = nr.getLevel();
                            }
                            nrSeen = true;
                            continue;
                        }
                        if (cellStrength instanceof CellSignalStrengthLte && !lteSeen) {
                            CellSignalStrengthLte lte = (CellSignalStrengthLte) cellStrength;
                            ((CellInfo2) target).lteRsrpRaw = lte.getRsrp();
                            ((CellInfo2) target).lteRsrqRaw = lte.getRsrq();
                            if (LatencyTester.validLteRsrp(lte.getRsrp()) != null) {
                                ((CellInfo2) target).lteRsrp = lte.getRsrp();
                            } else {
                                // When the reported RSRP is out of range, dBm is derived from the
                                // ASU level and checked again. A null conversion or a failed
                                // recheck stores Integer.MAX_VALUE.
                                Integer integer = LatencyTester.lteAsuToDbm(lte.getAsuLevel());
                                if (integer != null) {
                                    integer = LatencyTester.validLteRsrp(integer);
                                }
                                if (integer == null) {
                                    integer = Integer.MAX_VALUE;
                                }
                                ((CellInfo2) target).lteRsrp = integer;
                            }
                            if (LatencyTester.validLteRsrq(lte.getRsrq()) != null) {
                                ((CellInfo2) target).lteRsrq = lte.getRsrq();
                            }
                            // getRssnr is divided by 10 before it is checked and stored, using
                            // integer division that truncates toward zero. For example, 125
                            // becomes 12 and -7 becomes 0.
                            if (LatencyTester.validLteRssnr(lte.getRssnr() / 10) != null) {
                                ((CellInfo2) target).lteRssnr = lte.getRssnr() / 10;
                            }
                            if (LatencyTester.validLteCqi(lte.getCqi()) != null) {
                                ((CellInfo2) target).lteCqi = lte.getCqi();
                            }
                            if (LatencyTester.validLteRssi(lte.getRssi()) != null) {
                                ((CellInfo2) target).lteRssi = lte.getRssi();
                            }
                            if (LatencyTester.validLteLevel(lte.getLevel()) != null) {
                                ((CellInfo2) target).lteLevel = lte.getLevel();
                            }
                            if (LatencyTester.validLteTimingAdvance(lte.getTimingAdvance()) != null) {
                                ((CellInfo2) target).lteTimingAdvance = lte.getTimingAdvance();
                            }
                            lteSeen = true;
                            continue;
                        }
                        if (cellStrength instanceof CellSignalStrengthWcdma && !wcdmaSeen) {
                            CellSignalStrengthWcdma wcdma = (CellSignalStrengthWcdma) cellStrength;
                            ((CellInfo2) target).wcdmaDbmRaw = wcdma.getDbm();
                            // Uses the same ASU fallback as LTE RSRP with the WCDMA conversion,
                            // while wcdmaDbmRaw keeps the unchecked reading.
                            if (SignalRanges.validWcdmaDbm(wcdma.getDbm()) != null) {
                                ((CellInfo2) target).wcdmaDbm = wcdma.getDbm();
                            } else {
                                Integer integer = SignalRanges.wcdmaAsuToDbm(wcdma.getAsuLevel());
                                if (integer != null) {
                                    integer = SignalRanges.validWcdmaDbm(integer);
                                }
                                if (integer == null) {
                                    integer = Integer.MAX_VALUE;
                                }
                                ((CellInfo2) target).wcdmaDbm = integer;
                            }
                            wcdmaSeen = true;
                            continue;
                        }
                        if (cellStrength instanceof CellSignalStrengthCdma && !cdmaSeen) {
                            CellSignalStrengthCdma cdma = (CellSignalStrengthCdma) cellStrength;
                            // Tries CDMA dBm, then EVDO dBm, then the generic getDbm, and stores
                            // the first that passes the CDMA range check. Ec/Io likewise tries
                            // CDMA before EVDO, and nothing is written when all of them fail.
                            if (SignalRanges.validCdmaDbm(cdma.getCdmaDbm()) != null) {
                                ((CellInfo2) target).cdmaDbm = cdma.getCdmaDbm();
                            } else if (SignalRanges.validCdmaDbm(cdma.getEvdoDbm()) != null) {
                                ((CellInfo2) target).cdmaDbm = cdma.getEvdoDbm();
                            } else if (SignalRanges.validCdmaDbm(cdma.getDbm()) != null) {
                                ((CellInfo2) target).cdmaDbm = cdma.getDbm();
                            }
                            if (SignalRanges.validCdmaEcio(cdma.getCdmaEcio()) != null) {
                                ((CellInfo2) target).cdmaEcio = cdma.getCdmaEcio();
                            } else if (SignalRanges.validCdmaEcio(cdma.getEvdoEcio()) != null) {
                                ((CellInfo2) target).cdmaEcio = cdma.getEvdoEcio();
                            }
                            if (SignalRanges.validEvdoSnr(cdma.getEvdoSnr()) != null) {
                                ((CellInfo2) target).evdoSnr = cdma.getEvdoSnr();
                            }
                            if (SignalRanges.validCdmaLevel(cdma.getLevel()) != null) {
                                ((CellInfo2) target).cdmaLevel = cdma.getLevel();
                            }
                            cdmaSeen = true;
                            continue;
                        }
                        if (cellStrength instanceof CellSignalStrengthTdscdma && !tdscdmaSeen) {
                            CellSignalStrengthTdscdma tdscdma = (CellSignalStrengthTdscdma) cellStrength;
                            // RSCP falls back to getDbm when the RSCP reading fails its check.
                            if (LatencyTester.validTdscdmaRscp(tdscdma.getRscp()) != null) {
                                ((CellInfo2) target).tdscdmaRscp = tdscdma.getRscp();
                            } else if (LatencyTester.validTdscdmaRscp(tdscdma.getDbm()) != null) {
                                ((CellInfo2) target).tdscdmaRscp = tdscdma.getDbm();
                            }
                            if (LatencyTester.validTdscdmaLevel(tdscdma.getLevel()) != null) {
                                ((CellInfo2) target).tdscdmaLevel = tdscdma.getLevel();
                            }
                            tdscdmaSeen = true;
                            continue;
                        }
                        if (cellStrength instanceof CellSignalStrengthGsm && !gsmSeen) {
                            CellSignalStrengthGsm gsm = (CellSignalStrengthGsm) cellStrength;
                            ((CellInfo2) target).gsmDbmRaw = gsm.getDbm();
                            ((CellInfo2) target).gsmBitErrorRateRaw = gsm.getBitErrorRate();
                            // GSM dBm uses the same ASU fallback, with Integer.MAX_VALUE on
                            // failure; the raw dBm and bit error rate were stored unchecked just
                            // above.
                            if (AppUtils.validGsmDbm(gsm.getDbm()) != null) {
                                ((CellInfo2) target).gsmDbm = gsm.getDbm();
                            } else {
                                Integer integer = AppUtils.gsmAsuToDbm(gsm.getAsuLevel());
                                if (integer != null) {
                                    integer = AppUtils.validGsmDbm(integer);
                                }
                                if (integer == null) {
                                    integer = Integer.MAX_VALUE;
                                }
                                ((CellInfo2) target).gsmDbm = integer;
                            }
                            if (AppUtils.validGsmBitErrorRate(gsm.getBitErrorRate()) != null) {
                                ((CellInfo2) target).gsmBitErrorRate = gsm.getBitErrorRate();
                            }
                            if (AppUtils.validGsmLevel(gsm.getLevel()) != null) {
                                ((CellInfo2) target).gsmLevel = gsm.getLevel();
                            }
                            if (AppUtils.validGsmTimingAdvance(gsm.getTimingAdvance()) != null) {
                                ((CellInfo2) target).gsmTimingAdvance = gsm.getTimingAdvance();
                            }
                            // The GSM branch is last, so it needs no continue. An entry of any
                            // other CellSignalStrength subclass, or a repeat of a type already
                            // seen, matches no branch and is ignored.
                            gsmSeen = true;
                        }
                    }
                } catch (Exception exception) {
                    AppUtils.logStackTrace(exception);
                }
                return;
            }
            case 2: {
                SignalRecorder signalRecorder = (SignalRecorder) target;
                super.onSignalStrengthsChanged(signalStrength);
                try {
                    // The tracker is updated on every callback before deduplication, as in kind 0.
                    signalRecorder.signalTracker.update(signalStrength);
                    if (signalStrength != null && !CommonUtils.hash(signalStrength.toString()).contentEquals(signalRecorder.signalStrengthHash)) {
                        signalRecorder.signalStrengthHistory.put(System.currentTimeMillis(), signalStrength.toString());
                        signalRecorder.signalStrengthHash = CommonUtils.hash(signalStrength.toString());
                    }
                } catch (Exception exception) {
                    AppUtils.logStackTrace(exception);
                }
                return;
            }
            default: {
                super.onSignalStrengthsChanged(signalStrength);
                return;
            }
        }
    }
}
