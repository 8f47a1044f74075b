/*
 * Declares the access methods for MixAmpMixerSource rows: an insert and an update that both skip
 * conflicting rows, and a LiveData list of every row.
 */
package com.peltedex.scorpius.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.peltedex.scorpius.data.database.entity.MixAmpMixerSource;

import java.util.List;

@Dao
public interface MixAmpMixerDao {

    /**
     * Returns the row id produced by the insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertMixAmpMixerData(MixAmpMixerSource mixerSources);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void updateMixAmpMixerData(MixAmpMixerSource mixerSources);

    @Query("SELECT * from MixAmpMixerSource")
    LiveData<List<MixAmpMixerSource>> getAllMixAmpMixerData();
}
