package com.bradania.android.sdk.Room

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backup.BackupLogEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AppDatabaseSchemaTest {
    @Test
    fun theBackupLogLivesInTheTablesTheSchemaDelegateMakes() {
        val context: Context = ApplicationProvider.getApplicationContext()
        var tables = emptyList<String>()
        var hash = ""
        var kept = emptyList<String?>()
        thread {
            val database = AppDatabase.getDatabase(context)
            val entry = BackupLogEntry().apply { timestamp = 5L; type = "schemaTest"; payload = "{}" }
            database.backupLogDao().insert(entry)
            val db = database.openHelper.readableDatabase
            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('BackupData', 'MLSData') ORDER BY name").use {
                tables = generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
            }
            db.query("SELECT identity_hash FROM room_master_table").use { it.moveToFirst(); hash = it.getString(0) }
            db.query("SELECT data FROM BackupData WHERE type = 'schemaTest'").use { it.moveToFirst(); kept = listOf(it.getString(0)) }
            // the SDK's database outlives the test's application: leave no row for the next test
            database.backupLogDao().delete(entry)
        }.join()
        assertEquals(listOf("BackupData", "MLSData"), tables)
        assertEquals("4c2a18065399a83b24d31fcc5875bf51", hash)
        assertEquals(listOf("{}"), kept)
    }
}
