package backup;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BackupLogDao {
    @Insert
    void insert(BackupLogEntry... entries);

    @Query("SELECT * FROM BackupData ORDER BY timestamp")
    List<BackupLogEntry> getAll();

    @Delete
    void delete(BackupLogEntry... entries);

    @Query("DELETE FROM BackupData WHERE timestamp < :time")
    void deleteOlderThan(long time);
}
