package app.schema;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import sqlite.SqliteDb;

/**
 * Room's RoomDatabase.Callback as the schema delegate sees a database's registered callbacks: one
 * of these stands for each callback Room was given and forwards Room's calls to it. The delegate
 * calls the open step without a receiver: Room's base onOpen, which does nothing.
 */
public class DatabaseCallback extends RoomDatabase.Callback {
    private final RoomDatabase.Callback callback;

    public DatabaseCallback(RoomDatabase.Callback callback) {
        this.callback = callback;
    }

    /** The registered callbacks, each seen as a DatabaseCallback; null stays null. */
    public static List<DatabaseCallback> of(List<? extends RoomDatabase.Callback> callbacks) {
        if (callbacks == null) {
            return null;
        }
        List<DatabaseCallback> list = new ArrayList<>(callbacks.size());
        for (RoomDatabase.Callback callback : callbacks) {
            list.add(new DatabaseCallback(callback));
        }
        return list;
    }

    public static void onOpen(SqliteDb db) {
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        callback.onOpen(db);
    }

    @Override
    public void onDestructiveMigration(SupportSQLiteDatabase db) {
        callback.onDestructiveMigration(db);
    }
}
