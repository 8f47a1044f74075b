/*
 * Room DAO for microphone settings rows: one insert, two table-wide updates and a live read.
 */
package com.peltedex.scorpius.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peltedex.scorpius.data.database.entity.MixAmpProMicroPhone;

@Dao
public interface MixAmpProMicroPhoneDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertMixAmpProMicroPhoneData(MixAmpProMicroPhone mMixAmpProMicroPhone);

    /**
     * No WHERE clause, so every row receives the value.
     */
    @Query("UPDATE MixAmpProMicroPhone SET volume =?")
    void updateSeekBarVolume(int value);

    @Query("UPDATE MixAmpProMicroPhone SET  noiseGatePosition = ?")
    void updateNoiseGatePostion(int value);

    /**
     * Room maps only the first row to the single LiveData value.
     */
    @Query("SELECT * from MixAmpProMicroPhone")
    LiveData<MixAmpProMicroPhone> getAllMixAmpProMicroPhoneData();
}
