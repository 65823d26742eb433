package util;

import androidx.room.util.DBUtil;

import sqlite.SqliteDb;

/** Room's DBUtil step the schema delegate runs before a migration. */
public final class CdmaSignalChecks {
    private CdmaSignalChecks() {
    }

    /** Drops the FTS sync triggers, which Room recreates after migrating. */
    public static void onPreMigrate(SqliteDb db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
}
