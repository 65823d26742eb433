/*
 * Describes the tables of one of three databases, chosen by databaseIndex: 0 selects the
 * WorkDatabase_Impl tables, 1 the AppDatabase_Impl tables, and any other value the MyDatabase_Impl
 * tables. createTables and dropTables issue the SQL for that schema. validateSchema builds the
 * expected TableInfo of each table and compares it with what TableInfo.read finds in the file.
 * onOpen binds the opened SqliteDb to the matching database object, initialises it, and then calls
 * DatabaseCallback.onOpen once per registered callback. Every method switches on the same index,
 * and most cast the shared database field to the class that index names, so the two constructor
 * arguments must agree.
 */
package app.schema;

import androidx.work.impl.WorkDatabase_Impl;

import com.bradania.android.sdk.Room.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import oh.mypackage.hasnoname.database.MyDatabase_Impl;

import util.CdmaSignalChecks;

import persistence.RoomDb;
import persistence.OpenHelperDelegate;

import validation.ValidationResult;

import tableinfo.ColumnInfo;
import tableinfo.ForeignKey;
import tableinfo.Index;
import tableinfo.TableInfo;

import sqlite.SqliteDb;

/**
 * One instance serves one database, and the branch each method takes is fixed at construction
 * because both fields are final. The three branches of every switch must stay in step: a table
 * added to createTables also needs a drop in dropTables and an expected TableInfo in
 * validateSchema.
 */
public final class DatabaseSchemaCallback extends OpenHelperDelegate {
    /**
     * Selects the schema. Only 0 and 1 have their own branches; every other value, negatives
     * included, falls to the default branch. So 2 and -1 both select the MyDatabase_Impl tables.
     */
    public final int databaseIndex;
    /**
     * Must be a WorkDatabase_Impl when databaseIndex is 0, an AppDatabase_Impl when it is 1, and a
     * MyDatabase_Impl otherwise. dropTables, notifyCallbacks and onOpen cast it that way, so a
     * mismatch throws ClassCastException the first time one of them runs. createTables and
     * validateSchema never read it.
     */
    public final RoomDb database;

    /**
     * version is handed only to the superclass; nothing in this class stores or reads it.
     */
    public DatabaseSchemaCallback(RoomDb database, int version, int databaseIndex) {
        super(version);
        this.databaseIndex = databaseIndex;
        this.database = database;
    }

    /**
     * Creates every table and index of the selected schema, then writes the row in
     * room_master_table. Each statement uses IF NOT EXISTS, so a table already in the file keeps
     * its current columns even if they differ from this SQL; validateSchema is what reports such a
     * difference.
     */
    @Override
    public final void createTables(SqliteDb db) {
        switch (databaseIndex) {
            case 0:
            {
                db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // One index per foreign-key column. validateSchema expects exactly these index
                // names and columns in _indicesDependency, so a rename here must be mirrored
                // there.
                db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // The only columns without NOT NULL are input_merger_class_name,
                // required_network_type and content_uri_triggers. They are the three WorkSpec
                // columns that validateSchema passes false as the fifth ColumnInfo argument.
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // The composite key orders tag before work_spec_id. validateSchema relies on that
                // order when it gives them key positions 1 and 2.
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // room_master_table is created in every branch and is not part of validateSchema's
                // checks.
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row has the fixed id 42, so INSERT OR REPLACE overwrites it on a rerun
                // instead of failing on the primary key, and the table keeps one row. Each branch
                // writes its own fixed string here.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            }
            case 1:
            {
                // AUTOINCREMENT makes SQLite never hand out an id again after its row is deleted.
                // validateSchema checks id only as an INTEGER NOT NULL column at key position 1.
                db.execSql("CREATE TABLE IF NOT EXISTS `BackupData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `data` TEXT)");
                // key is the primary key and loc may be null, matching the true and false NOT NULL
                // flags in validateSchema.
                db.execSql("CREATE TABLE IF NOT EXISTS `MLSData` (`key` TEXT NOT NULL, `loc` TEXT, PRIMARY KEY(`key`))");
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c2a18065399a83b24d31fcc5875bf51')");
                break;
            }
            // Reached for any databaseIndex other than 0 or 1.
            default:
            {
                // None of the four tables in this branch declares a foreign key or an index, so
                // validateSchema expects empty sets for all of them.
                db.execSql("CREATE TABLE IF NOT EXISTS `APPS_TABLE` (`ROW_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `APP_UID` INTEGER NOT NULL, `APP_NAME` TEXT NOT NULL, `APP_PACKAGE` TEXT NOT NULL, `IS_SYSTEM_APP` INTEGER NOT NULL)");
                db.execSql("CREATE TABLE IF NOT EXISTS `PLANS_TABLE` (`PLAN_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PLAN_NAME` TEXT NOT NULL, `IS_RECURRING_PLAN` INTEGER NOT NULL, `NETWORK_TYPE` INTEGER NOT NULL, `DURATION_TYPE` INTEGER NOT NULL, `NO_ZERO_RATED_APPS` INTEGER NOT NULL, `IS_LIMITED_DATA` INTEGER NOT NULL, `DATA_LIMIT_VALUE` TEXT NOT NULL, `DATA_LIMIT_UNIT` INTEGER NOT NULL, `DAILY_START_TIME_MINUTE` INTEGER NOT NULL, `DAILY_START_TIME_HOUR` INTEGER NOT NULL, `WEEKLY_START_DAY` INTEGER NOT NULL, `MONTHLY_START_DAY` INTEGER NOT NULL, `THREE_MONTHS_START_DAY` INTEGER NOT NULL, `CUSTOM_START_DAY` INTEGER NOT NULL, `CUSTOM_CYCLE_DURATION` INTEGER NOT NULL, `NON_RECURRING_START_DAY` TEXT NOT NULL, `NON_RECURRING_END_DAY` TEXT NOT NULL)");
                // PLAN_ID is a plain INTEGER column with no foreign key to PLANS_TABLE, so SQLite
                // does nothing to keep these rows in step with plans that are deleted.
                db.execSql("CREATE TABLE IF NOT EXISTS `ZERO_RATED_APPS_TABLE` (`ROW_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PLAN_ID` INTEGER NOT NULL, `APP_PACKAGE` TEXT NOT NULL)");
                db.execSql("CREATE TABLE IF NOT EXISTS `DATA_SAVING_TIPS_TABLE` (`ROW_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ARTICLE_ID` INTEGER NOT NULL, `ARTICLE_ATTRIBUTES` TEXT NOT NULL, `ARTICLE_SEEN` INTEGER NOT NULL)");
                // Same master table and single-row replace as in the other branches, with this
                // branch's own fixed string.
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7fcfa6c0b386a6254940b8364c34033')");
                break;
            }
        }
    }

    /**
     * Drops every table of the selected schema, then walks the database object's callback list.
     * room_master_table is not dropped, so its row survives until a later createTables replaces it
     * with INSERT OR REPLACE.
     */
    @Override
    public final void dropTables(SqliteDb db) {
        switch (databaseIndex) {
            case 0:
            {
                // IF EXISTS turns each drop into a no-op for a missing table, so a file where only
                // some of these tables were created can still be cleared without an error.
                db.execSql("DROP TABLE IF EXISTS `Dependency`");
                db.execSql("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSql("DROP TABLE IF EXISTS `WorkTag`");
                db.execSql("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSql("DROP TABLE IF EXISTS `WorkName`");
                db.execSql("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSql("DROP TABLE IF EXISTS `Preference`");
                WorkDatabase_Impl obj;
                RoomDb parentObj = database;
                // Fails with ClassCastException unless database is a WorkDatabase_Impl, which is
                // what ties index 0 to that class.
                obj = (WorkDatabase_Impl) parentObj;
                int i = WorkDatabase_Impl.v;
                // A null list means no callbacks were registered, and the loop is skipped. The
                // size is read once before the first iteration, so entries added during the loop
                // are not visited.
                if (obj.callbacks != null) {
                    int _size = obj.callbacks.size();
                    for (int i_2 = 0; i_2 < _size; i_2 += 1) {
                        DatabaseCallback callback = (DatabaseCallback) obj.callbacks.get(i_2);
                        // getClass() dereferences each entry, so a null element throws
                        // NullPointerException. No method of the callback is invoked here.
                        callback.getClass();
                    }
                }
                break;
            }
            case 1:
            {
                db.execSql("DROP TABLE IF EXISTS `BackupData`");
                db.execSql("DROP TABLE IF EXISTS `MLSData`");
                AppDatabase_Impl obj2;
                RoomDb parentObj2 = database;
                // Fails with ClassCastException unless database is an AppDatabase_Impl.
                obj2 = (AppDatabase_Impl) parentObj2;
                if (obj2.callbacks != null) {
                    int _size = obj2.callbacks.size();
                    for (int i_2 = 0; i_2 < _size; i_2 += 1) {
                        DatabaseCallback callback = (DatabaseCallback) obj2.callbacks.get(i_2);
                        // As in branch 0, only a null entry has an effect, a NullPointerException.
                        callback.getClass();
                    }
                }
                break;
            }
            default:
            {
                // The four tables have no foreign keys between them, so any drop order works.
                db.execSql("DROP TABLE IF EXISTS `APPS_TABLE`");
                db.execSql("DROP TABLE IF EXISTS `PLANS_TABLE`");
                db.execSql("DROP TABLE IF EXISTS `ZERO_RATED_APPS_TABLE`");
                db.execSql("DROP TABLE IF EXISTS `DATA_SAVING_TIPS_TABLE`");
                MyDatabase_Impl obj3;
                RoomDb parentObj3 = database;
                // Fails with ClassCastException unless database is a MyDatabase_Impl, which covers
                // every index other than 0 and 1.
                obj3 = (MyDatabase_Impl) parentObj3;
                java.util.List list = obj3.callbacks;
                if (list != null) {
                    // Unlike the indexed loops of the other branches, this one walks the list with
                    // an Iterator. If the list is one of the fail-fast java.util lists, changing
                    // its structure during the walk throws ConcurrentModificationException.
                    java.util.Iterator it = list.iterator();
                    while (it.hasNext()) {
                        DatabaseCallback callback = (DatabaseCallback) it.next();
                        callback.getClass();
                    }
                }
                break;
            }
        }
    }

    /**
     * Repeats the callback walk of dropTables without touching the file: db is never used, and
     * each entry is only dereferenced through getClass().
     */
    @Override
    public final void notifyCallbacks(SqliteDb db) {
        switch (databaseIndex) {
            case 0:
            {
                WorkDatabase_Impl obj;
                RoomDb parentObj = this.database;
                obj = (WorkDatabase_Impl) parentObj;
                int i = WorkDatabase_Impl.v;
                if (obj.callbacks != null) {
                    int _size = obj.callbacks.size();
                    for (int i_2 = 0; i_2 < _size; i_2 += 1) {
                        DatabaseCallback callback = (DatabaseCallback) obj.callbacks.get(i_2);
                        // A null entry throws NullPointerException; a non-null one is left
                        // untouched.
                        callback.getClass();
                    }
                }
                break;
            }
            case 1:
            {
                AppDatabase_Impl obj2;
                RoomDb parentObj2 = this.database;
                obj2 = (AppDatabase_Impl) parentObj2;
                if (obj2.callbacks != null) {
                    int _size = obj2.callbacks.size();
                    for (int i_2 = 0; i_2 < _size; i_2 += 1) {
                        DatabaseCallback callback = (DatabaseCallback) obj2.callbacks.get(i_2);
                        callback.getClass();
                    }
                }
                break;
            }
            default:
            {
                MyDatabase_Impl obj3;
                RoomDb parentObj3 = this.database;
                obj3 = (MyDatabase_Impl) parentObj3;
                java.util.List list = obj3.callbacks;
                if (list != null) {
                    java.util.Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // Same per-entry check as the indexed loops, done through the iterator.
                        DatabaseCallback callback = (DatabaseCallback) it.next();
                        callback.getClass();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onOpen(SqliteDb db) {
        switch (databaseIndex) {
            case 0:
            {
                WorkDatabase_Impl obj;
                RoomDb parentObj = this.database;
                obj = (WorkDatabase_Impl) parentObj;
                int i = WorkDatabase_Impl.v;
                // Stores the connection on the database object before internalInit and the
                // callbacks run.
                obj.db = db;
                db.execSql("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).internalInit(db);
                WorkDatabase_Impl obj2;
                RoomDb parentObj2 = this.database;
                obj2 = (WorkDatabase_Impl) parentObj2;
                if (obj2.callbacks != null) {
                    // The loop count comes from the size read before the first iteration. Each
                    // entry is then fetched through this.database, which refers to the same object
                    // as obj2.
                    int _size = obj2.callbacks.size();
                    for (int i_2 = 0; i_2 < _size; i_2 += 1) {
                        DatabaseCallback callback = (DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i_2);
                        callback.getClass();
                        // A static call that receives only db, made once per list entry. With
                        // three registered callbacks it runs three times, each time with the same
                        // connection.
                        DatabaseCallback.onOpen(db);
                    }
                }
                break;
            }
            case 1:
            {
                AppDatabase_Impl obj3;
                // Nothing checks the type first, so a database of another class throws
                // ClassCastException here, before db is stored.
                obj3 = (AppDatabase_Impl) this.database;
                obj3.db = db;
                ((AppDatabase_Impl) this.database).internalInit(db);
                AppDatabase_Impl obj4;
                obj4 = (AppDatabase_Impl) this.database;
                if (obj4.callbacks != null) {
                    int _size = obj4.callbacks.size();
                    // The size is read once, and each pass makes one static
                    // DatabaseCallback.onOpen(db) call after the null check by getClass().
                    for (int i = 0; i < _size; i += 1) {
                        DatabaseCallback callback = (DatabaseCallback) ((AppDatabase_Impl) this.database).callbacks.get(i);
                        callback.getClass();
                        DatabaseCallback.onOpen(db);
                    }
                }
                break;
            }
            default:
            {
                MyDatabase_Impl obj5;
                RoomDb parentObj5 = this.database;
                obj5 = (MyDatabase_Impl) parentObj5;
                // Stores the connection first, as in the other branches, then runs internalInit
                // and the callbacks.
                obj5.db = db;
                ((MyDatabase_Impl) this.database).internalInit(db);
                MyDatabase_Impl obj6;
                RoomDb parentObj6 = this.database;
                obj6 = (MyDatabase_Impl) parentObj6;
                java.util.List list = obj6.callbacks;
                if (list != null) {
                    java.util.Iterator it = list.iterator();
                    while (it.hasNext()) {
                        DatabaseCallback callback = (DatabaseCallback) it.next();
                        callback.getClass();
                        // Called once per iterator step, so the number of calls equals the list's
                        // length at the time of the walk.
                        DatabaseCallback.onOpen(db);
                    }
                }
                break;
            }
        }
    }

    /**
     * Nothing to reset: both fields are final and set in the constructor.
     */
    @Override
    public final void clearState() {
    }

    /**
     * All three branches make the same call with db, so the outcome does not depend on
     * databaseIndex.
     */
    @Override
    public final void onPreMigrate(SqliteDb db) {
        switch (databaseIndex) {
            case 0:
            {
                CdmaSignalChecks.onPreMigrate(db);
                break;
            }
            case 1:
            {
                CdmaSignalChecks.onPreMigrate(db);
                break;
            }
            default:
            {
                CdmaSignalChecks.onPreMigrate(db);
                break;
            }
        }
    }

    /**
     * For each table of the selected schema, it builds the expected TableInfo from ColumnInfo,
     * ForeignKey and Index values, reads the actual one with TableInfo.read, and compares the two
     * with equals. It returns at the first mismatch with a false ValidationResult. The message
     * holds the table name, a class name in parentheses, and the expected and found descriptions.
     * Only when every table matches does it return true with a null message.
     */
    @Override
    public final ValidationResult validateSchema(SqliteDb db) {
        switch (databaseIndex) {
            case 0:
            {
                HashMap _columnsDependency = new HashMap<>(2);
                // The first ColumnInfo argument matches the column's place in the table's PRIMARY
                // KEY in createTables, 0 for a column outside the key. The fifth matches NOT NULL.
                // Dependency's key is (work_spec_id, prerequisite_id), which gives the 1 here and
                // the 2 below.
                _columnsDependency.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsDependency.put("prerequisite_id", new ColumnInfo(2, "prerequisite_id", "TEXT", null, true, 1));
                HashSet _foreignKeysDependency = new HashSet<>(2);
                // Each ForeignKey gives the parent table, the two CASCADE actions of the SQL, the
                // child column list and the parent column list. This one maps work_spec_id to
                // WorkSpec.id, and the next maps prerequisite_id to the same parent column.
                _foreignKeysDependency.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                _foreignKeysDependency.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet _indicesDependency = new HashSet<>(2);
                _indicesDependency.add(new Index("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                _indicesDependency.add(new Index("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                // The expected table: two key columns, two foreign keys and two indexes, all of
                // which must match what createTables wrote.
                TableInfo _infoDependency = new TableInfo("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
                // Reads the file as it is now, so a table that CREATE TABLE IF NOT EXISTS left
                // with other columns shows up here as a difference.
                TableInfo _existingDependency = TableInfo.read(db, "Dependency");
                // The first table that differs ends the check, so a report names only one table
                // even when several differ. Tables are checked in the order createTables creates
                // them.
                if (!_infoDependency.equals(_existingDependency)) {
                    return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + _infoDependency + "\n Found:\n" + _existingDependency);
                }
                // The capacity 25 equals the number of WorkSpec columns put below. A column added
                // to the SQL must also be added here, or this table no longer matches.
                HashMap _columnsWorkSpec = new HashMap<>(25);
                _columnsWorkSpec.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
                // WorkSpec's key is id alone, so id has key position 1 and every other column 0.
                _columnsWorkSpec.put("state", new ColumnInfo(0, "state", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("worker_class_name", new ColumnInfo(0, "worker_class_name", "TEXT", null, true, 1));
                // false here matches input_merger_class_name being declared without NOT NULL in
                // createTables.
                _columnsWorkSpec.put("input_merger_class_name", new ColumnInfo(0, "input_merger_class_name", "TEXT", null, false, 1));
                _columnsWorkSpec.put("input", new ColumnInfo(0, "input", "BLOB", null, true, 1));
                _columnsWorkSpec.put("output", new ColumnInfo(0, "output", "BLOB", null, true, 1));
                _columnsWorkSpec.put("initial_delay", new ColumnInfo(0, "initial_delay", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("interval_duration", new ColumnInfo(0, "interval_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("flex_duration", new ColumnInfo(0, "flex_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("run_attempt_count", new ColumnInfo(0, "run_attempt_count", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("backoff_policy", new ColumnInfo(0, "backoff_policy", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("backoff_delay_duration", new ColumnInfo(0, "backoff_delay_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("period_start_time", new ColumnInfo(0, "period_start_time", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("minimum_retention_duration", new ColumnInfo(0, "minimum_retention_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("schedule_requested_at", new ColumnInfo(0, "schedule_requested_at", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("run_in_foreground", new ColumnInfo(0, "run_in_foreground", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("out_of_quota_policy", new ColumnInfo(0, "out_of_quota_policy", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("required_network_type", new ColumnInfo(0, "required_network_type", "INTEGER", null, false, 1));
                _columnsWorkSpec.put("requires_charging", new ColumnInfo(0, "requires_charging", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("requires_device_idle", new ColumnInfo(0, "requires_device_idle", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("requires_battery_not_low", new ColumnInfo(0, "requires_battery_not_low", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("requires_storage_not_low", new ColumnInfo(0, "requires_storage_not_low", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("trigger_content_update_delay", new ColumnInfo(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("trigger_max_content_delay", new ColumnInfo(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("content_uri_triggers", new ColumnInfo(0, "content_uri_triggers", "BLOB", null, false, 1));
                // WorkSpec is only ever the parent of foreign keys, never the child, so its own
                // set is empty.
                HashSet _foreignKeysWorkSpec = new HashSet<>(0);
                HashSet _indicesWorkSpec = new HashSet<>(2);
                _indicesWorkSpec.add(new Index("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                _indicesWorkSpec.add(new Index("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                TableInfo _infoWorkSpec = new TableInfo("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
                TableInfo _existingWorkSpec = TableInfo.read(db, "WorkSpec");
                if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                    return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + _infoWorkSpec + "\n Found:\n" + _existingWorkSpec);
                }
                HashMap _columnsWorkTag = new HashMap<>(2);
                // The composite key (tag, work_spec_id) gives positions 1 and 2, in the order of
                // the PRIMARY KEY clause.
                _columnsWorkTag.put("tag", new ColumnInfo(1, "tag", "TEXT", null, true, 1));
                _columnsWorkTag.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", null, true, 1));
                HashSet _foreignKeysWorkTag = new HashSet<>(1);
                _foreignKeysWorkTag.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet _indicesWorkTag = new HashSet<>(1);
                _indicesWorkTag.add(new Index("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                TableInfo _infoWorkTag = new TableInfo("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag);
                TableInfo _existingWorkTag = TableInfo.read(db, "WorkTag");
                if (!_infoWorkTag.equals(_existingWorkTag)) {
                    return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + _infoWorkTag + "\n Found:\n" + _existingWorkTag);
                }
                HashMap _columnsSystemIdInfo = new HashMap<>(2);
                // SystemIdInfo's key is work_spec_id alone, which is also its only foreign-key
                // column.
                _columnsSystemIdInfo.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsSystemIdInfo.put("system_id", new ColumnInfo(0, "system_id", "INTEGER", null, true, 1));
                HashSet _foreignKeysSystemIdInfo = new HashSet<>(1);
                _foreignKeysSystemIdInfo.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // createTables makes no index for SystemIdInfo, so no index is expected.
                HashSet _indicesSystemIdInfo = new HashSet<>(0);
                TableInfo _infoSystemIdInfo = new TableInfo("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
                TableInfo _existingSystemIdInfo = TableInfo.read(db, "SystemIdInfo");
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                    return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + _infoSystemIdInfo + "\n Found:\n" + _existingSystemIdInfo);
                }
                HashMap _columnsWorkName = new HashMap<>(2);
                // Same layout as WorkTag: name and work_spec_id at key positions 1 and 2, plus one
                // foreign key and one index.
                _columnsWorkName.put("name", new ColumnInfo(1, "name", "TEXT", null, true, 1));
                _columnsWorkName.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", null, true, 1));
                HashSet _foreignKeysWorkName = new HashSet<>(1);
                _foreignKeysWorkName.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet _indicesWorkName = new HashSet<>(1);
                _indicesWorkName.add(new Index("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                TableInfo _infoWorkName = new TableInfo("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName);
                TableInfo _existingWorkName = TableInfo.read(db, "WorkName");
                if (!_infoWorkName.equals(_existingWorkName)) {
                    return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + _infoWorkName + "\n Found:\n" + _existingWorkName);
                }
                HashMap _columnsWorkProgress = new HashMap<>(2);
                // work_spec_id is both the single key column and the foreign-key column; progress
                // is a required BLOB.
                _columnsWorkProgress.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsWorkProgress.put("progress", new ColumnInfo(0, "progress", "BLOB", null, true, 1));
                HashSet _foreignKeysWorkProgress = new HashSet<>(1);
                _foreignKeysWorkProgress.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet _indicesWorkProgress = new HashSet<>(0);
                TableInfo _infoWorkProgress = new TableInfo("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
                TableInfo _existingWorkProgress = TableInfo.read(db, "WorkProgress");
                if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                    return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + _infoWorkProgress + "\n Found:\n" + _existingWorkProgress);
                }
                HashMap _columnsPreference = new HashMap<>(2);
                _columnsPreference.put("key", new ColumnInfo(1, "key", "TEXT", null, true, 1));
                // long_value is the only Preference column allowed to be null, and Preference has
                // no foreign keys or indexes.
                _columnsPreference.put("long_value", new ColumnInfo(0, "long_value", "INTEGER", null, false, 1));
                HashSet _foreignKeysPreference = new HashSet<>(0);
                HashSet _indicesPreference = new HashSet<>(0);
                TableInfo _infoPreference = new TableInfo("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
                TableInfo _existingPreference = TableInfo.read(db, "Preference");
                if (!_infoPreference.equals(_existingPreference)) {
                    return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + _infoPreference + "\n Found:\n" + _existingPreference);
                }
                // Reached only when all seven tables matched.
                return new ValidationResult(true, null);
            }
            case 1:
            {
                HashMap _columnsBackupData = new HashMap<>(4);
                // Nothing in these ColumnInfo arguments records AUTOINCREMENT, so only the type,
                // key position and NOT NULL flag of id are compared.
                _columnsBackupData.put("id", new ColumnInfo(1, "id", "INTEGER", null, true, 1));
                _columnsBackupData.put("timestamp", new ColumnInfo(0, "timestamp", "INTEGER", null, true, 1));
                // type and data are the nullable columns, matching the SQL where they lack NOT
                // NULL.
                _columnsBackupData.put("type", new ColumnInfo(0, "type", "TEXT", null, false, 1));
                _columnsBackupData.put("data", new ColumnInfo(0, "data", "TEXT", null, false, 1));
                HashSet _foreignKeysBackupData = new HashSet<>(0);
                HashSet _indicesBackupData = new HashSet<>(0);
                TableInfo _infoBackupData = new TableInfo("BackupData", _columnsBackupData, _foreignKeysBackupData, _indicesBackupData);
                TableInfo _existingBackupData = TableInfo.read(db, "BackupData");
                if (!_infoBackupData.equals(_existingBackupData)) {
                    // The class name in parentheses appears only in this message and plays no part
                    // in the comparison.
                    return new ValidationResult(false, "BackupData(com.bradania.android.sdk.Room.BackupData).\n Expected:\n" + _infoBackupData + "\n Found:\n" + _existingBackupData);
                }
                HashMap _columnsMLSData = new HashMap<>(2);
                _columnsMLSData.put("key", new ColumnInfo(1, "key", "TEXT", null, true, 1));
                _columnsMLSData.put("loc", new ColumnInfo(0, "loc", "TEXT", null, false, 1));
                HashSet _foreignKeysMLSData = new HashSet<>(0);
                HashSet _indicesMLSData = new HashSet<>(0);
                TableInfo _infoMLSData = new TableInfo("MLSData", _columnsMLSData, _foreignKeysMLSData, _indicesMLSData);
                TableInfo _existingMLSData = TableInfo.read(db, "MLSData");
                if (!_infoMLSData.equals(_existingMLSData)) {
                    return new ValidationResult(false, "MLSData(com.bradania.android.sdk.Room.MLSData).\n Expected:\n" + _infoMLSData + "\n Found:\n" + _existingMLSData);
                }
                // Reached only when both tables matched.
                return new ValidationResult(true, null);
            }
            default:
            {
                // The capacity 5 equals the APPS_TABLE column count. ROW_ID is the single key
                // column, so it has position 1 and the rest 0.
                HashMap _columnsAppsTable = new HashMap<>(5);
                _columnsAppsTable.put("ROW_ID", new ColumnInfo(1, "ROW_ID", "INTEGER", null, true, 1));
                _columnsAppsTable.put("APP_UID", new ColumnInfo(0, "APP_UID", "INTEGER", null, true, 1));
                _columnsAppsTable.put("APP_NAME", new ColumnInfo(0, "APP_NAME", "TEXT", null, true, 1));
                _columnsAppsTable.put("APP_PACKAGE", new ColumnInfo(0, "APP_PACKAGE", "TEXT", null, true, 1));
                _columnsAppsTable.put("IS_SYSTEM_APP", new ColumnInfo(0, "IS_SYSTEM_APP", "INTEGER", null, true, 1));
                HashSet _foreignKeysAppsTable = new HashSet<>(0);
                HashSet _indicesAppsTable = new HashSet<>(0);
                TableInfo _infoAppsTable = new TableInfo("APPS_TABLE", _columnsAppsTable, _foreignKeysAppsTable, _indicesAppsTable);
                TableInfo _existingAppsTable = TableInfo.read(db, "APPS_TABLE");
                if (!_infoAppsTable.equals(_existingAppsTable)) {
                    return new ValidationResult(false, "APPS_TABLE(oh.mypackage.hasnoname.database.tables.AppInfo).\n Expected:\n" + _infoAppsTable + "\n Found:\n" + _existingAppsTable);
                }
                // The capacity 18 equals the PLANS_TABLE column count. Every column is NOT NULL,
                // so each fifth argument is true.
                HashMap _columnsPlansTable = new HashMap<>(18);
                _columnsPlansTable.put("PLAN_ID", new ColumnInfo(1, "PLAN_ID", "INTEGER", null, true, 1));
                _columnsPlansTable.put("PLAN_NAME", new ColumnInfo(0, "PLAN_NAME", "TEXT", null, true, 1));
                _columnsPlansTable.put("IS_RECURRING_PLAN", new ColumnInfo(0, "IS_RECURRING_PLAN", "INTEGER", null, true, 1));
                _columnsPlansTable.put("NETWORK_TYPE", new ColumnInfo(0, "NETWORK_TYPE", "INTEGER", null, true, 1));
                _columnsPlansTable.put("DURATION_TYPE", new ColumnInfo(0, "DURATION_TYPE", "INTEGER", null, true, 1));
                _columnsPlansTable.put("NO_ZERO_RATED_APPS", new ColumnInfo(0, "NO_ZERO_RATED_APPS", "INTEGER", null, true, 1));
                _columnsPlansTable.put("IS_LIMITED_DATA", new ColumnInfo(0, "IS_LIMITED_DATA", "INTEGER", null, true, 1));
                // DATA_LIMIT_VALUE is TEXT both in the SQL and here, unlike the other limit
                // fields. Changing its type in one place without the other makes validation fail.
                _columnsPlansTable.put("DATA_LIMIT_VALUE", new ColumnInfo(0, "DATA_LIMIT_VALUE", "TEXT", null, true, 1));
                _columnsPlansTable.put("DATA_LIMIT_UNIT", new ColumnInfo(0, "DATA_LIMIT_UNIT", "INTEGER", null, true, 1));
                _columnsPlansTable.put("DAILY_START_TIME_MINUTE", new ColumnInfo(0, "DAILY_START_TIME_MINUTE", "INTEGER", null, true, 1));
                _columnsPlansTable.put("DAILY_START_TIME_HOUR", new ColumnInfo(0, "DAILY_START_TIME_HOUR", "INTEGER", null, true, 1));
                _columnsPlansTable.put("WEEKLY_START_DAY", new ColumnInfo(0, "WEEKLY_START_DAY", "INTEGER", null, true, 1));
                _columnsPlansTable.put("MONTHLY_START_DAY", new ColumnInfo(0, "MONTHLY_START_DAY", "INTEGER", null, true, 1));
                _columnsPlansTable.put("THREE_MONTHS_START_DAY", new ColumnInfo(0, "THREE_MONTHS_START_DAY", "INTEGER", null, true, 1));
                _columnsPlansTable.put("CUSTOM_START_DAY", new ColumnInfo(0, "CUSTOM_START_DAY", "INTEGER", null, true, 1));
                _columnsPlansTable.put("CUSTOM_CYCLE_DURATION", new ColumnInfo(0, "CUSTOM_CYCLE_DURATION", "INTEGER", null, true, 1));
                // The two NON_RECURRING day columns are TEXT while the other day columns are
                // INTEGER, again in both places.
                _columnsPlansTable.put("NON_RECURRING_START_DAY", new ColumnInfo(0, "NON_RECURRING_START_DAY", "TEXT", null, true, 1));
                _columnsPlansTable.put("NON_RECURRING_END_DAY", new ColumnInfo(0, "NON_RECURRING_END_DAY", "TEXT", null, true, 1));
                HashSet _foreignKeysPlansTable = new HashSet<>(0);
                HashSet _indicesPlansTable = new HashSet<>(0);
                TableInfo _infoPlansTable = new TableInfo("PLANS_TABLE", _columnsPlansTable, _foreignKeysPlansTable, _indicesPlansTable);
                TableInfo _existingPlansTable = TableInfo.read(db, "PLANS_TABLE");
                if (!_infoPlansTable.equals(_existingPlansTable)) {
                    return new ValidationResult(false, "PLANS_TABLE(oh.mypackage.hasnoname.database.tables.dataplansinfo.DataPlanInfo).\n Expected:\n" + _infoPlansTable + "\n Found:\n" + _existingPlansTable);
                }
                // The local names differ from the table itself. What is compared is
                // ZERO_RATED_APPS_TABLE, the name passed to TableInfo and to TableInfo.read.
                HashMap _columnsZenvoZaAppsTable = new HashMap<>(3);
                _columnsZenvoZaAppsTable.put("ROW_ID", new ColumnInfo(1, "ROW_ID", "INTEGER", null, true, 1));
                _columnsZenvoZaAppsTable.put("PLAN_ID", new ColumnInfo(0, "PLAN_ID", "INTEGER", null, true, 1));
                _columnsZenvoZaAppsTable.put("APP_PACKAGE", new ColumnInfo(0, "APP_PACKAGE", "TEXT", null, true, 1));
                HashSet _foreignKeysZenvoZaAppsTable = new HashSet<>(0);
                HashSet _indicesZenvoZaAppsTable = new HashSet<>(0);
                TableInfo _infoZenvoZaAppsTable = new TableInfo("ZERO_RATED_APPS_TABLE", _columnsZenvoZaAppsTable, _foreignKeysZenvoZaAppsTable, _indicesZenvoZaAppsTable);
                TableInfo _existingZenvoZaAppsTable = TableInfo.read(db, "ZERO_RATED_APPS_TABLE");
                if (!_infoZenvoZaAppsTable.equals(_existingZenvoZaAppsTable)) {
                    return new ValidationResult(false, "ZERO_RATED_APPS_TABLE(oh.mypackage.hasnoname.database.tables.ZenvoZaAppInfo).\n Expected:\n" + _infoZenvoZaAppsTable + "\n Found:\n" + _existingZenvoZaAppsTable);
                }
                // Four NOT NULL columns with ROW_ID as the only key column, matching the
                // DATA_SAVING_TIPS_TABLE SQL.
                HashMap _columnsDataSavingTipsTable = new HashMap<>(4);
                _columnsDataSavingTipsTable.put("ROW_ID", new ColumnInfo(1, "ROW_ID", "INTEGER", null, true, 1));
                _columnsDataSavingTipsTable.put("ARTICLE_ID", new ColumnInfo(0, "ARTICLE_ID", "INTEGER", null, true, 1));
                _columnsDataSavingTipsTable.put("ARTICLE_ATTRIBUTES", new ColumnInfo(0, "ARTICLE_ATTRIBUTES", "TEXT", null, true, 1));
                _columnsDataSavingTipsTable.put("ARTICLE_SEEN", new ColumnInfo(0, "ARTICLE_SEEN", "INTEGER", null, true, 1));
                HashSet _foreignKeysDataSavingTipsTable = new HashSet<>(0);
                HashSet _indicesDataSavingTipsTable = new HashSet<>(0);
                TableInfo _infoDataSavingTipsTable = new TableInfo("DATA_SAVING_TIPS_TABLE", _columnsDataSavingTipsTable, _foreignKeysDataSavingTipsTable, _indicesDataSavingTipsTable);
                TableInfo _existingDataSavingTipsTable = TableInfo.read(db, "DATA_SAVING_TIPS_TABLE");
                if (!_infoDataSavingTipsTable.equals(_existingDataSavingTipsTable)) {
                    return new ValidationResult(false, "DATA_SAVING_TIPS_TABLE(oh.mypackage.hasnoname.database.tables.DataSavingTipsInfo).\n Expected:\n" + _infoDataSavingTipsTable + "\n Found:\n" + _existingDataSavingTipsTable);
                }
                // Reached only when all four tables of the default schema matched.
                return new ValidationResult(true, null);
            }
        }
    }
}
