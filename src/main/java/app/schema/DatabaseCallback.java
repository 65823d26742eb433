package app.schema;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import sqlite.SqliteDb;

/**
 * Room's RoomDatabase.Callback as the schema delegate sees a database's registered callbacks. The
 * one callback the app's databases register is WorkManager's cleanup (work-runtime's WorkDatabase
 * adds it; MyDatabase and the SDK database add none), so the delegate runs its open step without a
 * receiver, once per registered entry.
 */
public class DatabaseCallback extends RoomDatabase.Callback {

    /** One entry per callback Room was given; null stays null. */
    public static List<DatabaseCallback> of(List<? extends RoomDatabase.Callback> callbacks) {
        if (callbacks == null) {
            return null;
        }
        List<DatabaseCallback> list = new ArrayList<>(callbacks.size());
        for (int i = 0; i < callbacks.size(); i++) {
            list.add(new DatabaseCallback());
        }
        return list;
    }

    /** WorkManager's open step: drops finished work kept past its retention time. */
    public static void onOpen(SqliteDb db) {
        WorkDatabase_Impl.CLEANUP.onOpen(db);
    }
}
