package tableinfo;

import androidx.room.util.TableInfo;

import java.util.List;

/** Room's TableInfo.Index for an index that is not UNIQUE. */
public final class Index {
    public final TableInfo.Index index;

    public Index(String name, List<String> columns) {
        index = new TableInfo.Index(name, false, columns);
    }
}
