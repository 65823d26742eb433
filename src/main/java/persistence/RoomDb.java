package persistence;

/**
 * Room's RoomDatabase as the schema delegate sees it. Each database implementation that opens
 * through app.schema.DatabaseSchemaCallback is a RoomDatabase carrying, under these names, the
 * members the delegate reads: {@code callbacks} (Room's mCallbacks), {@code db} (mDatabase) and
 * {@code internalInit} (internalInitInvalidationTracker).
 */
public interface RoomDb {
}
