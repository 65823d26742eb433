package androidx.work.impl;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.RawWorkInfoDao;
import androidx.work.impl.model.RawWorkInfoDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkNameDao;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao;
import androidx.work.impl.model.WorkTagDao_Impl;

import java.util.HashMap;
import java.util.List;

import app.schema.DatabaseCallback;
import app.schema.DatabaseSchemaCallback;
import persistence.RoomDb;
import sqlite.SqliteDb;

/**
 * WorkManager's (work-runtime 2.7.1) WorkDatabase implementation as the app's build carries it:
 * schema version 12, opened through the schema delegate app.schema.DatabaseSchemaCallback (its work
 * group, index 0), with Room's members under the names that delegate reads. The build drops
 * work-runtime's own copy of this class.
 */
public final class WorkDatabase_Impl extends WorkDatabase implements RoomDb {
    /** Read by the delegate before it touches the database; carries no state. */
    public static int v;

    /** The callback WorkDatabase registers: on open, it drops finished work kept past its retention time. */
    public static final RoomDatabase.Callback CLEANUP = WorkDatabase.generateCleanupCallback();

    /** Room's registered callbacks and open connection, under the names the delegate uses. */
    public List<DatabaseCallback> callbacks;
    public SqliteDb db;

    private volatile WorkSpecDao workSpecDao;
    private volatile DependencyDao dependencyDao;
    private volatile WorkTagDao workTagDao;
    private volatile SystemIdInfoDao systemIdInfoDao;
    private volatile WorkNameDao workNameDao;
    private volatile WorkProgressDao workProgressDao;
    private volatile PreferenceDao preferenceDao;
    private volatile RawWorkInfoDao rawWorkInfoDao;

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

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration,
                new DatabaseSchemaCallback(this, 12, 0),
                "c103703e120ae8cc73c9248622f3cd1e", "49f946663a8deb7054212b8adda248c6");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        boolean supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= 21;
        try {
            if (!supportsDeferForeignKeys) {
                database.execSQL("PRAGMA foreign_keys = FALSE");
            }
            beginTransaction();
            if (supportsDeferForeignKeys) {
                database.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            database.execSQL("DELETE FROM `Dependency`");
            database.execSQL("DELETE FROM `WorkSpec`");
            database.execSQL("DELETE FROM `WorkTag`");
            database.execSQL("DELETE FROM `SystemIdInfo`");
            database.execSQL("DELETE FROM `WorkName`");
            database.execSQL("DELETE FROM `WorkProgress`");
            database.execSQL("DELETE FROM `Preference`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            if (!supportsDeferForeignKeys) {
                database.execSQL("PRAGMA foreign_keys = TRUE");
            }
            Cursor cursor = database.query("PRAGMA wal_checkpoint(FULL)");
            cursor.close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public WorkSpecDao workSpecDao() {
        if (workSpecDao == null) {
            synchronized (this) {
                if (workSpecDao == null) {
                    workSpecDao = new WorkSpecDao_Impl(this);
                }
            }
        }
        return workSpecDao;
    }

    @Override
    public DependencyDao dependencyDao() {
        if (dependencyDao == null) {
            synchronized (this) {
                if (dependencyDao == null) {
                    dependencyDao = new DependencyDao_Impl(this);
                }
            }
        }
        return dependencyDao;
    }

    @Override
    public WorkTagDao workTagDao() {
        if (workTagDao == null) {
            synchronized (this) {
                if (workTagDao == null) {
                    workTagDao = new WorkTagDao_Impl(this);
                }
            }
        }
        return workTagDao;
    }

    @Override
    public SystemIdInfoDao systemIdInfoDao() {
        if (systemIdInfoDao == null) {
            synchronized (this) {
                if (systemIdInfoDao == null) {
                    systemIdInfoDao = new SystemIdInfoDao_Impl(this);
                }
            }
        }
        return systemIdInfoDao;
    }

    @Override
    public WorkNameDao workNameDao() {
        if (workNameDao == null) {
            synchronized (this) {
                if (workNameDao == null) {
                    workNameDao = new WorkNameDao_Impl(this);
                }
            }
        }
        return workNameDao;
    }

    @Override
    public WorkProgressDao workProgressDao() {
        if (workProgressDao == null) {
            synchronized (this) {
                if (workProgressDao == null) {
                    workProgressDao = new WorkProgressDao_Impl(this);
                }
            }
        }
        return workProgressDao;
    }

    @Override
    public PreferenceDao preferenceDao() {
        if (preferenceDao == null) {
            synchronized (this) {
                if (preferenceDao == null) {
                    preferenceDao = new PreferenceDao_Impl(this);
                }
            }
        }
        return preferenceDao;
    }

    @Override
    public RawWorkInfoDao rawWorkInfoDao() {
        if (rawWorkInfoDao == null) {
            synchronized (this) {
                if (rawWorkInfoDao == null) {
                    rawWorkInfoDao = new RawWorkInfoDao_Impl(this);
                }
            }
        }
        return rawWorkInfoDao;
    }
}
