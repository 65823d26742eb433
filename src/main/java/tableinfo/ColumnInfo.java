package tableinfo;

import androidx.room.util.TableInfo;

/**
 * Room's TableInfo.Column, with its arguments in the order the schema delegate passes them:
 * primary-key position, name, type, default value, NOT NULL, where the description came from.
 */
public final class ColumnInfo {
    public final TableInfo.Column column;

    public ColumnInfo(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
