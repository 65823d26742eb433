package com.bradania.android.sdk.Room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import java.util.List;

import backup.BackupLogDao;
import app.schema.DatabaseCallback;
import persistence.RoomDb;
import sqlite.SqliteDb;

/**
 * The measurement SDK's own database: the backup log of payloads waiting to be resent (BackupData)
 * and MLSData. AppDatabase_Impl opens it through the schema delegate's BackupData/MLSData group.
 */
public abstract class AppDatabase extends RoomDatabase implements RoomDb {
    private static volatile AppDatabase instance;

    /**
     * Room's registered callbacks and open connection under the names the first commit's schema
     * delegate (app.schema.DatabaseSchemaCallback, BackupData/MLSData group) reads.
     */
    public List<DatabaseCallback> callbacks;
    public SqliteDb db;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        callbacks = DatabaseCallback.of(mCallbacks);
    }

    /** Room's open step: the connection becomes this database's open one and the invalidation tracker starts on it. */
    public void internalInit(SqliteDb db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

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
