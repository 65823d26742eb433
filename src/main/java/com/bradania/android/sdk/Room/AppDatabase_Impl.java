package com.bradania.android.sdk.Room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.schema.DatabaseSchemaCallback;
import backup.BackupLogDao;
import backup.BackupLogDao_Impl;

/**
 * The measurement SDK database's Room implementation: version 1, opened through the schema delegate
 * app.schema.DatabaseSchemaCallback (its BackupData/MLSData group), which creates, opens and
 * validates the tables and writes the identity hash Room checks.
 */
public final class AppDatabase_Impl extends AppDatabase {
    static final String IDENTITY_HASH = "4c2a18065399a83b24d31fcc5875bf51";

    private volatile BackupLogDao backupLogDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration,
                new DatabaseSchemaCallback(this, 1, 1), IDENTITY_HASH, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(callback)
                        .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "BackupData", "MLSData");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `BackupData`");
            database.execSQL("DELETE FROM `MLSData`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public BackupLogDao backupLogDao() {
        if (backupLogDao == null) {
            synchronized (this) {
                if (backupLogDao == null) {
                    backupLogDao = new BackupLogDao_Impl(this);
                }
            }
        }
        return backupLogDao;
    }
}
