package persistence;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import sqlite.SqliteDb;
import validation.ValidationResult;

/**
 * Room's RoomOpenHelper.Delegate under the names the schema delegate uses: each of Room's calls
 * goes to the same step with the connection seen as a {@link SqliteDb}.
 */
public abstract class OpenHelperDelegate extends RoomOpenHelper.Delegate {

    public OpenHelperDelegate(int version) {
        super(version);
    }

    public abstract void createTables(SqliteDb db);

    public abstract void dropTables(SqliteDb db);

    public abstract void notifyCallbacks(SqliteDb db);

    public abstract void onOpen(SqliteDb db);

    public abstract void clearState();

    public abstract void onPreMigrate(SqliteDb db);

    public abstract ValidationResult validateSchema(SqliteDb db);

    @Override
    public final void createAllTables(@NonNull SupportSQLiteDatabase db) {
        createTables(SqliteDb.of(db));
    }

    @Override
    public final void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        dropTables(SqliteDb.of(db));
    }

    @Override
    public final void onCreate(@NonNull SupportSQLiteDatabase db) {
        notifyCallbacks(SqliteDb.of(db));
    }

    @Override
    public final void onOpen(@NonNull SupportSQLiteDatabase db) {
        onOpen(SqliteDb.of(db));
    }

    @Override
    public final void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        onPreMigrate(SqliteDb.of(db));
    }

    @Override
    public final void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        clearState();
    }

    @NonNull
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return validateSchema(SqliteDb.of(db));
    }
}
