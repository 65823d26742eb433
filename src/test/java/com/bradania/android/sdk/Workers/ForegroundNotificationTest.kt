package com.bradania.android.sdk.Workers

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundInfo
import oh.mypackage.hasnoname.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.WorkerFixture.workerParameters

/** A measurement worker run in the foreground shows the SDK's "data sync" notification on its own channel. */
@RunWith(RobolectricTestRunner::class)
class ForegroundNotificationTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theBackupWorkersForegroundInfoCarriesTheDataSyncNotification() {
        val info = BackupWorker(context, workerParameters(Data.EMPTY)).foregroundInfoAsync.get() as ForegroundInfo

        val notification = info.notification
        assertEquals("BradaNia channel", notification.channelId)
        assertEquals("Data sync", NotificationCompat.getContentTitle(notification).toString())
        assertEquals(R.drawable.ic_launcher, notification.smallIcon.resId)
        val channel = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel("BradaNia channel")
        assertEquals("Bradania", channel.name.toString())
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }
}
