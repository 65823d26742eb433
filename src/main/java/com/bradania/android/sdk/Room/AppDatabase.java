package com.bradania.android.sdk.Room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import backup.BackupLogDao;
import backup.BackupLogEntry;

/**
 * The measurement SDK's own database: the backup log of payloads waiting to be resent.
 */
@Database(entities = {BackupLogEntry.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract BackupLogDao backupLogDao();

    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                            "sdk_database").build();
                }
            }
        }
        return instance;
    }
}
