package backup;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** BackupLogDao over the BackupData table, as Room would write it. */
public final class BackupLogDao_Impl implements BackupLogDao {
    private final RoomDatabase db;

    public BackupLogDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public void insert(BackupLogEntry... entries) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            SupportSQLiteStatement statement = db.compileStatement(
                    "INSERT INTO `BackupData` (`timestamp`,`type`,`data`) VALUES (?,?,?)");
            try {
                for (BackupLogEntry entry : entries) {
                    statement.bindLong(1, entry.timestamp);
                    bindText(statement, 2, entry.type);
                    bindText(statement, 3, entry.payload);
                    entry.id = statement.executeInsert();
                }
            } finally {
                closeQuietly(statement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<BackupLogEntry> getAll() {
        db.assertNotSuspendingTransaction();
        List<BackupLogEntry> entries = new ArrayList<>();
        try (Cursor cursor = db.query(new SimpleSQLiteQuery(
                "SELECT `id`, `timestamp`, `type`, `data` FROM `BackupData` ORDER BY `timestamp`"))) {
            while (cursor.moveToNext()) {
                BackupLogEntry entry = new BackupLogEntry();
                entry.id = cursor.getLong(0);
                entry.timestamp = cursor.getLong(1);
                entry.type = cursor.isNull(2) ? null : cursor.getString(2);
                entry.payload = cursor.isNull(3) ? null : cursor.getString(3);
                entries.add(entry);
            }
        }
        return entries;
    }

    @Override
    public void delete(BackupLogEntry... entries) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            SupportSQLiteStatement statement = db.compileStatement("DELETE FROM `BackupData` WHERE `id` = ?");
            try {
                for (BackupLogEntry entry : entries) {
                    statement.bindLong(1, entry.id);
                    statement.executeUpdateDelete();
                }
            } finally {
                closeQuietly(statement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteOlderThan(long time) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement("DELETE FROM `BackupData` WHERE `timestamp` < ?");
        statement.bindLong(1, time);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            closeQuietly(statement);
        }
    }

    private static void closeQuietly(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
        }
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
