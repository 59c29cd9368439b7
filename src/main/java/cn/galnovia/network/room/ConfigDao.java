/*
 * Declares the config_info queries Room implements: lookup by key_no, insert that replaces a
 * clashing row, update, and a bulk delete.
 */
package cn.galnovia.network.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room access to the config_info table.
 */
@Dao
public interface ConfigDao {
    @Query("SELECT * FROM config_info WHERE key_no = :keyNo")
    List<ConfigInfo> getConfigByKey(String keyNo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertConfig(ConfigInfo configInfo);

    @Update
    void updateConfig(ConfigInfo configInfo);

    /**
     * Removes every row; the table itself stays.
     */
    @Query("DELETE FROM config_info")
    void dropTable();
}
