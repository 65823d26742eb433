/*
 * Runs one of many unrelated jobs on whatever thread executes it, picked by the action code;
 * target is cast to the type that code expects, so pairing a code with the wrong target fails with
 * a ClassCastException. Most codes hand the target to a single call, while the inline branches
 * prepare a native ad, register location tracking, send speed test results, detach a test banner
 * and run a timed media download test. Codes without a branch of their own fall to the else call.
 */
package app.task

import android.media.MediaMetadataRetriever
import android.os.Build
import android.view.ViewGroup
import app.billing.PurchaseConsumer
import app.common.Logger
import app.download.DownloadTest
import app.location.LocationTracker
import app.net.HttpUtils
import app.recording.Recorder
import app.speedtest.ResultSender
import app.store.PurchaseAcknowledger
import com.ironsource.ga_2
import com.ironsource.gd
import com.ironsource.ia_2
import com.ironsource.ja_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.p_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.tc_2
import com.revenuecat.purchases.amazon.AmazonBilling
import com.revenuecat.purchases.common.Dispatcher
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap

class DispatchTask(
    val target: Any,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            1 -> (target as ja_2).F()
            0 -> (target as gd.b).onUIReady()
            2 -> {
                val ad = target as LevelPlayNativeAd
                // Only the first run for this ad passes compareAndSet and looks up the adapter and
                // placement; later runs reuse whatever that run stored, even a null adapter.
                if (ad.g.compareAndSet(false, true)) {
                    val apiAdapter: ga_2? = p_2.p().i()
                    ad.d = apiAdapter
                    if (apiAdapter != null) {
                        apiAdapter.a(ad)
                        val placementData: ia_2 = p_2.p().r(ad.a)
                        ad.b = Placement(placementData)
                    }
                }
                val apiAdapter: ga_2? = ad.d
                if (apiAdapter != null) {
                    apiAdapter.a(ad.b)
                    return
                }
                // Reached when no adapter was stored; the load listener, if set, gets an
                // init-failed error instead of a load request.
                val nativeAdListener: NativeAdLoadListener? = ad.c
                if (nativeAdListener != null) {
                    nativeAdListener.onAdLoadFailed(
                        ad,
                        ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad")
                    )
                }

            }
            6 -> Dispatcher.a(target as Throwable)
            5 -> AmazonBilling.b(target as Function1<*, *>)
            8 -> {
                val tracker = target as LocationTracker
                // API 30 and later take the GnssStatus callback, and older versions take the
                // GpsStatus listener.
                if (Build.VERSION.SDK_INT >= 30) {
                    tracker.mLocationManager.registerGnssStatusCallback(tracker.mGnssStatusCallback)
                } else {
                    tracker.mLocationManager.addGpsStatusListener(tracker.mGpsStatusListener)
                }
                // Asks for GPS fixes at most every 1000 ms or every 1 m of movement; this overload
                // delivers them on the calling thread's Looper, so the executing thread needs one.
                tracker.mLocationManager.requestLocationUpdates(
                    "gps",
                    1000L,
                    1f,
                    tracker.mLocationListener
                )
            }
            4 -> AmazonBilling.a(target as AmazonBilling)
            7 -> {
                val sender = target as ResultSender
                try {
                    Logger.log("Sending result thread STARTED!")
                    Logger.log("##### Lat:" + sender.latitude + " Lon:" + sender.longitude)
                    // Results are sent only when the static result sink is set; any exception is
                    // logged, and the FINISHED line is written either way.
                    val resultSink = ResultSender.resultSink
                    if (resultSink != null) {
                        sender.sendResults(
                            sender.context,
                            resultSink,
                            sender.readings.clone(),
                            sender.label,
                            sender.details,
                            sender.extras
                        )
                    }
                } catch (e: java.lang.Exception) {
                    Logger.logException(e)
                }
                Logger.log("Sending result thread FINISHED!")
            }

            3 -> {
                val banner = target as tc_2
                // The layout is emptied and removed from the activity's container when the
                // activity is still available, then the field is cleared so later runs find no
                // layout.
                val bannerParentLayout: ViewGroup? = banner.c
                bannerParentLayout?.removeAllViews()
                val testSuiteActivity =
                    banner.a.get() as TestSuiteActivity?
                if (testSuiteActivity != null) {
                    val container: ViewGroup? = testSuiteActivity.container
                    container?.removeView(banner.c)
                }
                banner.c = null
            }

            9 -> {
                val recorder = target as Recorder
                try {
                    // -1 marks an unset start time, so an earlier start is never overwritten.
                    if (recorder.recStartTime == -1L) {
                        recorder.recStartTime = System.currentTimeMillis()
                    }
                    throw NullPointerException()
                } catch (e: java.lang.Exception) {
                    Logger.logException(e)
                }
            }

            10 -> {
                val test = target as DownloadTest
                val buffer = ByteArray(32768)

                val metaRetriever = MediaMetadataRetriever()
                val headers = HashMap<String, String>()
                val url = test.URL_test
                // Metadata is read before connecting; a missing duration stops the test and counts
                // one error.
                val duration = try {
                    metaRetriever.setDataSource(url, headers)

                    val parsedDuration = java.lang.Long.parseLong(
                        metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    )
                    test.bitrate = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    test.videoHeight = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    parsedDuration
                } catch (ex: java.lang.Exception) {
                    test.mRunning = false
                    test.errorCount += 1
                    Logger.logException(ex)
                    return
                } finally {
                    try {
                        metaRetriever.release()
                    } catch (ex: java.lang.Exception) {
                    }
                }
                // Connection time is measured from here, after the metadata read, so connectTime
                // and failTime leave that read out.
                test.connectStartTime = System.currentTimeMillis() // start of connection attempt

                var conn: HttpURLConnection? = null
                try {
                    conn = URL(url).openConnection() as HttpURLConnection
                    conn.doInput = true
                    conn.doOutput = false
                    conn.connectTimeout = 8000
                    conn.readTimeout = 8000
                    conn.requestMethod = "GET"
                    conn.defaultUseCaches = false
                    conn.useCaches = false
                    // Request properties must be set before inputStream opens the connection,
                    // since HttpURLConnection rejects them afterwards; that is why
                    // prepareConnection also runs first.
                    conn.setRequestProperty("Connection", "close")

                    HttpUtils.prepareConnection(conn)

                    val iStream: InputStream = conn.inputStream
                    // content length divided by the media duration in ms
                    test.byteRate = conn.contentLength / (duration * 1.0)
                    test.targetSpeed = 2L * test.byteRate * 1000.0
                    test.connectTime = System.currentTimeMillis() - test.connectStartTime

                    test.downloadStartTime = System.currentTimeMillis() // start time of download

                    while (true) {
                        val len = iStream.read(buffer)
                        // The loop also ends early when another thread clears mRunning; each chunk
                        // of up to 32768 bytes is counted before updateProgress runs.
                        if (len == -1 || !test.mRunning) {
                            break
                        }
                        test.bytesDownloaded += len.toLong()
                        test.updateProgress()
                    }

                    // Bits over elapsed milliseconds: 2,000,000 bytes in 4000 ms gives 4000.0 bits
                    // per ms, which is kilobits per second.
                    test.downloadRate =
                        test.bytesDownloaded * 8L / (System.currentTimeMillis() - test.downloadStartTime * 1.0)
                    iStream.close()
                } catch (ex: java.lang.Exception) {
                    // Any connection or read failure records the time since connectStartTime,
                    // stops the test and counts one error; the finally disconnects in every case.
                    test.failTime = System.currentTimeMillis() - test.connectStartTime
                    test.mRunning = false
                    test.errorCount += 1
                    Logger.logException(ex)
                } finally {
                    if (conn != null) conn.disconnect()
                }
            }

            11 -> com.vungle.ads.s_2.c(target as com.vungle.ads.internal.executor.l_2)
            12 -> com.vungle.ads.o0_2.b(target as com.vungle.ads.o0_2)
            13 -> com.vungle.ads.internal.x0_2.a(target as com.vungle.ads.a1_2)
            14 -> PurchaseConsumer.queryPurchasesConsumeAsync(target as PurchaseConsumer)
            15 -> PurchaseAcknowledger.acknowledgePendingPurchases(target as PurchaseAcknowledger)
            else -> com.vungle.ads.internal.util.h_2.a(target as com.vungle.ads.internal.util.h_2)
        }
    }
}
