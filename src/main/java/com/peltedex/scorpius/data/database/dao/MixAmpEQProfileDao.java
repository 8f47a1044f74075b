/*
 * Declares the Room queries on MixAmpEQProfile, where rows belong to an equalizerID and isDefault
 * separates default profiles (1) from custom ones (0). The reads for one equalizer return only
 * isDefault = 1 rows. Deletes and renames touch only isDefault = 0 rows, so these queries never
 * remove or rename a default profile.
 */
package com.peltedex.scorpius.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.peltedex.scorpius.data.database.entity.MixAmpEQProfile;

import java.util.List;

@Dao
public interface MixAmpEQProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertMixAmpEQProfileData(MixAmpEQProfile mixAmpEQProfile);

    /**
     * Rows are ordered by profileID ascending. This LiveData form re-emits when the table changes;
     * the plain form below runs once on the caller's thread.
     */
    @Query("SELECT * from MixAmpEQProfile WHERE equalizerID = :equalizerId AND isDefault = 1 ORDER BY profileID ASC")
    LiveData<List<MixAmpEQProfile>> getMixAmpEQProfileForEqualizerId(int equalizerId);

    @Query("SELECT * from MixAmpEQProfile WHERE equalizerID = :equalizerId AND isDefault = 1 ORDER BY profileID ASC")
    List<MixAmpEQProfile> getMixAmpEQProfileForEqualizer(int equalizerId);

    @Query("SELECT * from MixAmpEQProfile")
    LiveData<List<MixAmpEQProfile>> getAllMixAmpEQProfileData();

    @Query("SELECT * from MixAmpEQProfile")
    List<MixAmpEQProfile> getMixAmpEQProfileUpdatedDataList();

    /**
     * REPLACE lets the update overwrite a row that would clash on a unique constraint instead of
     * failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateMixAmpEQProfile(MixAmpEQProfile mixAmpEQProfile);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAllMixAmpEQProfileList(List<MixAmpEQProfile> allMixAmpEQProfileList);

    /**
     * Deletes by name within one equalizer. Every custom row with that name goes, and nothing
     * happens if none matches.
     */
    @Query("DELETE FROM MixAmpEQProfile WHERE equalizerID = :equalizerId AND isDefault = 0 AND profileName = :profileName")
    void deleteMixAmpCustomEQProfile(String profileName, int equalizerId);

    @Query("DELETE FROM MixAmpEQProfile WHERE equalizerID = :equalizerId AND isDefault = 0")
    void deleteEQProfileForEqualizer(int equalizerId);

    /**
     * Every custom row in the equalizer named existingProfileName gets the new name; default rows
     * with that name are left alone.
     */
    @Query("UPDATE MixAmpEQProfile SET profileName = :newProfileName WHERE equalizerID = :equalizerId AND isDefault = 0 AND profileName = :existingProfileName")
    void renameMixAmpEQProfile(String existingProfileName, String newProfileName, int equalizerId);

    /**
     * IGNORE skips each row that conflicts with a stored one and still inserts the rest.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAllMixAmpEQProfileData(List<MixAmpEQProfile> allMixAmpEQProfileList);
}
