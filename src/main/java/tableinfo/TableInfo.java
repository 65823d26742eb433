package tableinfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import sqlite.SqliteDb;

/**
 * Room's TableInfo: a table's columns, foreign keys and indexes, built from the schema or read
 * from an open file, compared and printed as Room compares and prints them.
 */
public final class TableInfo {
    public final androidx.room.util.TableInfo info;

    private TableInfo(androidx.room.util.TableInfo info) {
        this.info = info;
    }

    public TableInfo(String name, Map<String, ColumnInfo> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        Map<String, androidx.room.util.TableInfo.Column> roomColumns = new HashMap<>(columns.size());
        for (Map.Entry<String, ColumnInfo> entry : columns.entrySet()) {
            roomColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<androidx.room.util.TableInfo.ForeignKey> roomForeignKeys = new HashSet<>(foreignKeys.size());
        for (ForeignKey foreignKey : foreignKeys) {
            roomForeignKeys.add(foreignKey.foreignKey);
        }
        Set<androidx.room.util.TableInfo.Index> roomIndices = new HashSet<>(indices.size());
        for (Index index : indices) {
            roomIndices.add(index.index);
        }
        info = new androidx.room.util.TableInfo(name, roomColumns, roomForeignKeys, roomIndices);
    }

    public static TableInfo read(SqliteDb db, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.read(db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableInfo && info.equals(((TableInfo) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
