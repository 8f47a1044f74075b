/*
 * Declares the Room queries on the Headset table, where a headset row is looked up, renamed and
 * deleted by its macAddress. Reads come back as LiveData that updates when the table changes.
 */
package com.peltedex.scorpius.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peltedex.scorpius.data.database.entity.Headset;

import java.util.List;

@Dao
public interface HeadsetDao {

    /**
     * With IGNORE, an insert that conflicts leaves the stored row as it was and returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertHeadsetData(Headset headset);

    @Query("SELECT * from Headset")
    LiveData<List<Headset>> getAllHeadsetData();

    @Query("DELETE FROM Headset")
    void deleteHeadsetTable();

    /**
     * Changes only the name column; the other fields keep their stored values.
     */
    @Query("UPDATE Headset SET name =:headsetName WHERE macAddress = :headsetMacId")
    void updateHeadSet(String headsetMacId, String headsetName);

    @Query("SELECT name from Headset WHERE macAddress = :headsetMacId")
    LiveData<String> getHeadsetNameByHeadsetMacId(String headsetMacId);

    @Query("SELECT * from Headset WHERE macAddress =:headsetMacId")
    LiveData<Headset> getHeadsetById(String headsetMacId);

    @Query("DELETE FROM Headset WHERE macAddress = :headsetMacAddress")
    void deleteHeadsetData(String headsetMacAddress);
}
