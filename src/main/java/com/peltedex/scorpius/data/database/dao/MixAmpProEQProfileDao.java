/*
 * Declares the Room queries for MixAmpProEQProfile rows; deletes and renames pick rows by the pair
 * of macAddress and profileId. Inserts skip conflicting rows, @Update matches rows by the entity's
 * primary key, and both LiveData queries rerun after the table changes, while the plain list query
 * reads once.
 */
package com.peltedex.scorpius.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.peltedex.scorpius.data.database.entity.MixAmpProEQProfile;

import java.util.List;

@Dao
public interface MixAmpProEQProfileDao {

    /**
     * With IGNORE, a clashing insert returns -1 instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertMixAmpProEQProfileData(MixAmpProEQProfile mixAmpProEQProfile);

    @Update
    void update(MixAmpProEQProfile mixAmpProEQProfile);

    @Query("DELETE FROM MixAmpProEQProfile WHERE macAddress =:macAddress and profileId=:profileId")
    void deleteMixAmpProEQProfile(String macAddress, int profileId);

    @Query("UPDATE MixAmpProEQProfile SET profileName =:newName WHERE macAddress =:macAddress and profileId=:profileId")
    void reNameMixAmpProEQProfile(String macAddress, String newName,int profileId);

    /**
     * If several rows have isActive = 1, only one of them is emitted; if none do, the LiveData
     * emits null.
     */
    @Query("SELECT * FROM MixAmpProEQProfile WHERE isActive =1")
    LiveData<MixAmpProEQProfile> getActiveMixAmpProEQProfile();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAllMixAmpProEQProfileData(List<MixAmpProEQProfile> mixAmpProEQProfileList);

    @Update
    void updateAllMixAmpProEQProfileList(List<MixAmpProEQProfile> mixAmpProEQProfileList);

    @Query("SELECT * FROM MixAmpProEQProfile")
    LiveData< List<MixAmpProEQProfile>> getAllMixAmpProEQProfileData();

    @Query("SELECT * FROM MixAmpProEQProfile")
    List<MixAmpProEQProfile> getMixAmpProEQProfileUpdatedDataList();


}
