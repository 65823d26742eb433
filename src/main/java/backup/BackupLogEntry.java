package backup;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A log payload that could not be sent, kept for BackupWorker to resend: its type ("logA",
 * "logS", "logC", "logPassive"…), when it was stored and the payload itself.
 */
@Entity(tableName = "BackupData")
public class BackupLogEntry {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long timestamp;
    public String type;
    @ColumnInfo(name = "data")
    public String payload;
}
