package tableinfo;

import androidx.room.util.TableInfo;

import java.util.List;

/** Room's TableInfo.ForeignKey. */
public final class ForeignKey {
    public final TableInfo.ForeignKey foreignKey;

    public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
