/*
 * Handles Android Handler messages for one of several targets. The mode, fixed at construction,
 * chooses both the target's type and what each msg.what means. Mode 0 passes dialog button clicks
 * and dismissals on, and mode 1 launches a session update. Mode 2 serves a messenger-based client
 * protocol for PassiveMeasurementsService, and mode 3 updates a PassiveWorker. Mode 4 turns speed
 * test states into listener callbacks, and any other mode starts, stops or saves a
 * MainHandlerThread and its location threads. Messages run on the given looper, on the main looper
 * for the dispatcher constructor, or otherwise on the looper of the thread that creates the
 * handler.
 */
package app.core

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.core2.BackgroundDispatcher
import app.jobs.Jobs
import app.launch.CoroutineLauncher
import app.location.LocationWorkerThreads
import app.location.WorkerRunnable
import app.network.NetworkUtils
import app.passive.MainHandlerThread
import app.passive.Module
import app.scope.CdmaSignalChecks
import app.session.SessionUpdateTask
import app.speedtest2.SpeedTestRunner
import app.telemetry2.SimpleLocation
import app.util.AppUtils
import app.util.SpeedTestResult
import com.google.gson.j_2
import com.bradania.android.sdk.Services.PassiveMeasurementsService
import com.bradania.android.sdk.Workers.PassiveWorker
import drawable.TaskRunnable
import eventloop.LatencyTester
import java.lang.ref.WeakReference

@SuppressLint("HandlerLeak")
class ServiceMessageHandler : Handler {
    // mode 决定 target 的类型以及消息的处理方式
    val mode: Int
    /**
     * Holds a WeakReference for the dialog constructor and the raw object for the others.
     * handleMessage casts it by mode, so the target and mode passed in must match.
     */
    val target: Any?

    constructor(target: Any?, mode: Int) : super() {
        this.mode = mode
        this.target = target
    }

    constructor(callback: Runnable, looper: Looper, mode: Int) : super(looper) {
        this.mode = mode
        this.target = callback
    }

    /**
     * Fixed to mode 1 and the main looper, so session updates run on the main thread whichever
     * thread builds the handler.
     */
    constructor(dispatcher: BackgroundDispatcher) : super(Looper.getMainLooper()) {
        this.mode = 1
        this.target = dispatcher
    }

    constructor(dialog: DialogInterface) : super() {
        this.mode = 0
        // The dialog is held weakly, so queued messages do not keep it alive. If it has been
        // collected, click listeners get a null dialog.
        this.target = WeakReference(dialog)
    }

    override fun handleMessage(msg: Message) {
        when (mode) {
            0 -> {
                val dialog = (target as WeakReference<*>).get() as DialogInterface?
                when (msg.what) {
            -1, -2, -3 -> {
                val listener = msg.obj as DialogInterface.OnClickListener
                listener.onClick(dialog, msg.what)
            }
            // For what 1 the dialog to dismiss comes from msg.obj, not from the weak reference.
            1 -> (msg.obj as DialogInterface).dismiss()
        }
            }
            1 -> {
                when (msg.what) {
            3 -> {
                // A missing data bundle or a missing key gives an empty string, which is still
                // passed to the update task.
                val serializedState = msg.data?.getString("SessionUpdateExtra") ?: ""
                Log.d("SessionLifecycleClient", "Session update received: $serializedState")
                // The update task runs in a scope built from the dispatcher target.
                CoroutineLauncher.launch(
                        CdmaSignalChecks.createScope(target as BackgroundDispatcher),
                        null,
                        null,
                        SessionUpdateTask(serializedState, null),
                        3)
            }
            else -> {
                Log.w("SessionLifecycleClient",
                        "Received unexpected event from the SessionLifecycleService: $msg")
                // Unknown events are logged and then passed to the default Handler handling.
                super.handleMessage(msg)
            }
        }
            }
            2 -> {
                val service = target as? PassiveMeasurementsService
                when (msg.what) {
            1 -> {// 注册 IncomingHandler 客户端
                try {
                    // obj must be a Bundle; any of the four keys that is missing reads as null.
                    val customerTag = (msg.obj as Bundle).getString("customerTag")
                    val customerID = (msg.obj as Bundle).getString("customerID")
                    val uniqueID = (msg.obj as Bundle).getString("uniqueID")
                    val locationStr = (msg.obj as Bundle).getString("locationStr")
                    AppUtils.logMessage("IncomingHandler::MSG_REGISTER_CLIENT: customerTag -> $customerTag")
                    AppUtils.logMessage("IncomingHandler::MSG_REGISTER_CLIENT: customerID -> $customerID")
                    AppUtils.logMessage("IncomingHandler::MSG_REGISTER_CLIENT: uniqueID -> $uniqueID")
                    AppUtils.logMessage("IncomingHandler::MSG_REGISTER_CLIENT: locationStr -> $locationStr")
                    // The identifiers are copied only when the main handler thread exists. A
                    // registration that arrives earlier leaves them unset on that thread.
                    if (service!!.mainHandlerThread != null) {
                        service.mainHandlerThread.uniqueId = uniqueID
                        service.mainHandlerThread.customerTag = customerTag
                        service.mainHandlerThread.customerId = customerID
                    }
                    if (!locationStr.isNullOrEmpty()) {
                        var location: Location? = null
                        try {
                            // A parse failure is logged and leaves location null. A bad
                            // locationStr then skips the listener update but does not stop the
                            // registration.
                            location = (j_2().b(SimpleLocation::class.java, locationStr) as SimpleLocation).toLocation()
                        } catch (e: Exception) {
                            AppUtils.logStackTrace(e)
                        }
                        if (location != null) {
                            if (service.locationListener != null) {
                                service.locationListener.updateLocation(location)
                                AppUtils.logMessage("IncomingHandler::MSG_REGISTER_CLIENT: Valid locationListener")
                            } else {
                                AppUtils.logMessage("@ IncomingHandler::MSG_REGISTER_CLIENT: INVALID locationListener!!!")
                            }
                        }
                    }
                } catch (e: Exception) {
                    AppUtils.logStackTrace(e)
                }
                // The client is recorded in its own try block. A failure while reading the Bundle
                // above still lets msg.replyTo be added.
                try {
                    if (msg.replyTo != null) {
                        // clients is shared across the service. A reply messenger stays in it
                        // until a what 2 message removes that same messenger.
                        PassiveMeasurementsService.clients.add(msg.replyTo)
                    }
                    for (el in PassiveMeasurementsService.clients) {
                        AppUtils.logMessage(el.toString())
                    }
                } catch (e: Exception) {
                    AppUtils.logStackTrace(e)
                }
            }

            2 -> {
                // Removal matches the replyTo messenger that was used to register.
                PassiveMeasurementsService.clients.remove(msg.replyTo)
            }

            4 -> {
                try {
                    // Replies to the sender with what 4 and arg1 and arg2 both 1. If replyTo is
                    // missing, the error is caught and logged.
                    msg.replyTo.send(Message.obtain(null, 4, 1, 1))
                } catch (exp: Exception) {
                    AppUtils.logStackTrace(exp)
                }
            }

            5 -> {
                AppUtils.logMessage("IncomingHandler::MSG_FORCE_SAVE_DATA")
                val mainHandlerThread = service!!.mainHandlerThread
                if (mainHandlerThread != null) {
                    // MainHandlerThread processes messages on its handler
                    val saveDataMsg = Message()
                    saveDataMsg.what = 2
                    // The save request is passed as what 2 to the main handler thread's own
                    // handler instead of being saved on this thread.
                    mainHandlerThread.handler.sendMessage(saveDataMsg)
                }
            }

            6 -> {
                AppUtils.logMessage("IncomingHandler::MSG_CHANGE_SERVICE_LIVING_TIME")
                val newServiceLivingTime = ((msg.obj as Bundle).getLong("serviceLivingTime"))
                AppUtils.logMessage("IncomingHandler::MSG_CHANGE_SERVICE_LIVING_TIME: newServiceLivingTime -> $newServiceLivingTime")
                // Zero or negative values are ignored. For example, startTime 1000 and
                // serviceLivingTime 600000 set both serviceEndTime and serviceStopTime to 601000.
                // The time counts from the service start, not from now.
                if (newServiceLivingTime > 0) {
                    AppUtils.logMessage("IncomingHandler::MSG_CHANGE_SERVICE_LIVING_TIME: time BEFORE -> ${PassiveMeasurementsService.serviceEndTime} | ${PassiveMeasurementsService.serviceStopTime}")
                    PassiveMeasurementsService.serviceEndTime = service!!.startTime + newServiceLivingTime
                    PassiveMeasurementsService.serviceStopTime = service!!.startTime + newServiceLivingTime
                    AppUtils.logMessage("IncomingHandler::MSG_CHANGE_SERVICE_LIVING_TIME: time AFTER -> ${PassiveMeasurementsService.serviceEndTime} | ${PassiveMeasurementsService.serviceStopTime}")
                }            }

            else -> super.handleMessage(msg)
        }
            }
            3 -> {
                val worker = target as? PassiveWorker
                when (msg.what) {
            3 -> {
                // arg1 carries the counter value, which is only logged.
                AppUtils.logMessage("PassiveWorker:: COUNTER -> ${msg.arg1}")
            }

            4 -> {
                AppUtils.logMessage("PassiveWorker:: SERVICE IS_ALIVE...")
                // An is-alive message marks the worker as running.
                worker!!.running = true
            }
        }
            }
            4 -> {
                val runner = target as SpeedTestRunner
                val state: Int = msg.what
                val data: Any? = msg.obj
                try {
                    // Without a listener every state is dropped. Any failure inside, such as an
                    // obj of the wrong type, is caught below and logged.
                    if (runner.listener != null) {
                        // text is the string form of obj, used by the states that carry a number
                        // or a message. A null obj gives "null".
                        val text = data.toString()
                        when (state) {
                            3 -> {
                                val values = data as Array<Int>
                                // Ping results arrive as an Integer array whose first two elements
                                // are passed in order.
                                runner.listener.onPingResult(values[0], values[1])
                            }
                            4 -> runner.listener.onDownloadStarted()
                            // The finished speed can be any object whose string form parses as a
                            // double, for example "12.5". Anything else throws and is logged.
                            5 -> runner.listener.onDownloadFinished(text.toDouble())
                            6 -> runner.listener.onUploadStarted()
                            7 -> runner.listener.onUploadFinished(text.toDouble())
                            8 -> {
                                // The cast only checks that obj is a SpeedTestResult; the result
                                // itself is not passed on.
                                data as SpeedTestResult
                                runner.listener.onTestFinished()
                            }
                            9 -> {
                                AppUtils.logMessage("SpeedTestState.TEST_INTERRUPTED -> $text")
                                // An interruption cancels the listener's test job.
                                Jobs.cancel(runner.listener.testJob)
                            }
                            10 -> {
                                val values = data as Array<Double>
                                // Only index 1 of the progress array is used, passed through
                                // NetworkUtils.round with 2. Download and upload follow the same
                                // rule.
                                val speed = NetworkUtils.round(values[1], 2)
                                runner.listener.onDownloadProgress(speed)
                            }
                            11 -> {
                                val values = data as Array<Double>
                                val speed = NetworkUtils.round(values[1], 2)
                                runner.listener.onUploadProgress(speed)
                            }
                            12, 16 -> {
                                AppUtils.logMessage("SpeedTestState.FETCH_SERVER_ERROR -> $text")
                                // Both 12 and 16 count as a server fetch failure. The state code
                                // is passed on so the listener can tell them apart.
                                runner.listener.onFetchServerFailed(state)
                            }
                            14 -> {
                                AppUtils.logMessage("SpeedTestState.TEST_FATAL_ERROR -> $text")
                                runner.listener.onTestFatalError(text)
                            }
                            15 -> {
                                // Warnings are only logged; no callback is made.
                                AppUtils.logMessage("SpeedTestState.TEST_WARNING -> $text")
                            }
                        }
                    }
                } catch (e: Throwable) {
                    AppUtils.logStackTrace(e)
                }
            }
            else -> {
                val worker = target as MainHandlerThread
                when (msg.what) {
            0 -> {
                // 启动 MainHandlerThread 线程
                if (worker.location == null) {
                    // A cached location is kept, and LatencyTester's last location is used only
                    // when none is set.
                    worker.location = LatencyTester.getLastLocation(worker.context)
                }
                val locationThreads = LocationWorkerThreads.getInstance()
                locationThreads.context = worker.context
                locationThreads.location = worker.location
                // Each location thread is replaced only when it is missing or TERMINATED, so
                // repeated start messages do not start duplicates. The two runnables differ by
                // their second argument, 1 and 0.
                if (locationThreads.primaryThread == null || locationThreads.primaryThread.state == Thread.State.TERMINATED) {
                    locationThreads.primaryThread = Thread(WorkerRunnable(locationThreads, 1))
                    locationThreads.primaryThread.start()
                }
                if (locationThreads.secondaryThread == null || locationThreads.secondaryThread.state == Thread.State.TERMINATED) {
                    locationThreads.secondaryThread = Thread(WorkerRunnable(locationThreads, 0))
                    locationThreads.secondaryThread.start()
                }
                // A live worker thread is left alone. Otherwise an MHT_IN_PROGRESS state is
                // broadcast before a new worker thread starts.
                if (worker.workerThread != null && worker.workerThread.state != Thread.State.TERMINATED) {
                    AppUtils.logMessage("MainHandlerThread::startWorkerThread(): Worker thread already in ACTIVE mode")
                } else {
                    val bundle = Bundle()
                    bundle.putString("state", "MHT_IN_PROGRESS")
                    NetworkUtils.broadcastState(worker.context, bundle)
                    worker.workerThread = Thread(TaskRunnable(worker, 26))
                    worker.workerThread.start()
                }
            }

            1 -> {
                // 安全地停止 MainHandlerThread 线程和 LocationWorkerThreads 线程
                val type: Int = msg.arg1
                try {
                    if (worker.workerThread != null) {
                        worker.workerThread.interrupt()
                        // The loop interrupts again every 50 ms until the thread ends. This blocks
                        // this handler's looper, so later messages wait. An exception here lands
                        // in the catch and leaves workerThread set.
                        while (worker.workerThread.state != Thread.State.TERMINATED) {
                            // this loop will join thread in safe mode
                            worker.workerThread.interrupt()
                            Thread.sleep(50)
                        }
                        worker.workerThread = null
                    }
                } catch (exp: Exception) {
                    AppUtils.logStackTrace(exp)
                }
                if (type == 1) {
                    // arg1 为 1 时同时停止 LocationWorkerThreads 线程
                    try {
                        val locationThreads = LocationWorkerThreads.getInstance()
                        if (locationThreads.primaryThread != null) {
                            locationThreads.primaryThread.interrupt()
                            // Location threads are interrupted but not waited for, and their
                            // references are cleared at once.
                            locationThreads.primaryThread = null
                        }
                        if (locationThreads.secondaryThread != null) {
                            locationThreads.secondaryThread.interrupt()
                            locationThreads.secondaryThread = null
                        }
                        // Both stored results are reset to -1.0.
                        locationThreads.firstResult = -1.0
                        locationThreads.secondResult = -1.0
                    } catch (exp: Exception) {
                        AppUtils.logStackTrace(exp)
                    }
                }
                // Every module is stopped, then after NetworkUtils.sleep(100) the data is saved. A
                // stop therefore ends with a save even when the thread shutdown above failed.
                val it: Iterator<Module> = worker.modules.iterator()
                while (it.hasNext()) {
                    val module = it.next()
                    module.stop()
                }
                NetworkUtils.sleep(100)
                worker.saveData()
            }

            2 -> {
                // A plain save request that stops nothing.
                worker.saveData()
            }
        }
            }
        }
    }
}
