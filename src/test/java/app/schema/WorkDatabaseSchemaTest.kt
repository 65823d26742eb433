package app.schema

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class WorkDatabaseSchemaTest {

    class DoneWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result = Result.success()
    }

    @Test
    fun workManagerRunsWorkOnTheDatabaseTheSchemaDelegateMakes() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // the app's own WorkManager (MyApplication's configuration)
        val workManager = WorkManager.getInstance(context)
        val request = OneTimeWorkRequest.from(DoneWorker::class.java)
        workManager.enqueue(request).result.get()

        var state = workManager.getWorkInfoById(request.id).get().state
        for (i in 0 until 500) {
            if (state.isFinished) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            state = workManager.getWorkInfoById(request.id).get().state
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        val db = (workManager as WorkManagerImpl).workDatabase.openHelper.readableDatabase
        db.query("SELECT identity_hash FROM room_master_table").use {
            it.moveToFirst()
            assertEquals("c103703e120ae8cc73c9248622f3cd1e", it.getString(0))
        }
        assertEquals(12, db.version)
    }

    @Test
    fun openingTheWorkDatabaseDropsFinishedWorkPastItsRetention() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val background = Executors.newSingleThreadExecutor()
        val finished = WorkSpec(UUID.randomUUID().toString(), DoneWorker::class.java.name).apply { state = WorkInfo.State.SUCCEEDED }
        val waiting = WorkSpec(UUID.randomUUID().toString(), DoneWorker::class.java.name)
        background.submit {
            WorkDatabase.create(context, background, false).apply {
                workSpecDao().insertWorkSpec(finished)
                workSpecDao().insertWorkSpec(waiting)
                close()
            }
            val reopened = WorkDatabase.create(context, background, false)
            assertNull(reopened.workSpecDao().getWorkSpec(finished.id))
            assertEquals(WorkInfo.State.ENQUEUED, reopened.workSpecDao().getWorkSpec(waiting.id).state)
            reopened.close()
        }.get()
    }
}
